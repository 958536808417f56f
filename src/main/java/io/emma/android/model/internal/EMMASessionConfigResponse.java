/*
 * Holds the dashboard events sent in the session config reply.
 */
package io.emma.android.model.internal;

import java.util.List;

public class EMMASessionConfigResponse {
    public List<EMMADashboardEvent> events;
}
