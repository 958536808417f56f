/*
 * Describes one event to track as a transmit object of type "event" and action "track" that is
 * never immediate. It is built either from a public event request, taking its token, attributes,
 * listener and custom id, or from a bare token with a rule flag and no listener or custom id.
 */
package io.emma.android.model.internal;

import io.emma.android.model.EMMAEventRequest;

import java.util.Map;

public class EMMAInternalEventRequest extends EMMAObservableTransmitObject {
    private final String token;
    private Map<String, Object> attributes;
    private boolean rule;

    public EMMAInternalEventRequest(EMMAUser user, EMMADevice device, EMMAEventRequest request) {
        super("event", "track", user, device, false, request.getRequestListener(), request.getCustomId());
        this.token = request.getToken();
        this.attributes = request.getAttributes();
    }

    public EMMAInternalEventRequest(EMMAUser user, EMMADevice device, String token, boolean rule) {
        super("event", "track", user, device, false, null, null);
        this.token = token;
        this.rule = rule;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
