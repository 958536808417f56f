package io.emma.android.model.internal;


/**
 * A user-side object for the tracker: the install attribution ("attribution"/"add") or a short
 * link to resolve ("stu"/"resolve").
 */
public class EMMAUserOperation extends EMMATransmitObject {
    private final Object data;

    public EMMAUserOperation(String type, String action, EMMAUser user, EMMADevice device, Object data) {
        super(type, action, user, device, true);
        this.data = data;
    }
}
