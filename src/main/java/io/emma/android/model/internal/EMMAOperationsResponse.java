/*
 * Holds an overall status and the per-object results of one batch.
 */
package io.emma.android.model.internal;

import java.util.List;

public class EMMAOperationsResponse {
    public int status;
    public List<EMMAOperationStatusResponse> operations;
}
