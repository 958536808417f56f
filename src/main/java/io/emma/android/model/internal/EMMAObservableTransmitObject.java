/*
 * Adds to a transmit object a listener for its request's outcome and a custom id chosen by the
 * caller. The listener is transient, so Gson and Java serialization leave it out, while the custom
 * id is serialized with the object.
 */
package io.emma.android.model.internal;

import io.emma.android.interfaces.EMMARequestListener;

public abstract class EMMAObservableTransmitObject extends EMMATransmitObject {
    private final transient EMMARequestListener requestListener;
    private final String customId;

    protected EMMAObservableTransmitObject(String type, String action, EMMAUser user, EMMADevice device,
                                           boolean immediate, EMMARequestListener requestListener, String customId) {
        super(type, action, user, device, immediate);
        this.requestListener = requestListener;
        this.customId = customId;
    }

    public EMMARequestListener getRequestListener() {
        return requestListener;
    }

    public String getCustomId() {
        return customId;
    }
}
