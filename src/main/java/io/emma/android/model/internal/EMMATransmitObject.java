package io.emma.android.model.internal;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * One object for the tracker. The server answers each by its id; type and action say what it is.
 */
public abstract class EMMATransmitObject {
    private final String id = UUID.randomUUID().toString();
    private final String type, action;
    private final EMMAUser user;
    private EMMADevice device;
    private JsonObject attribution;
    private final transient boolean immediate;

    protected EMMATransmitObject(String type, String action, EMMAUser user, EMMADevice device, boolean immediate) {
        this.type = type;
        this.action = action;
        this.user = user;
        this.device = device;
        this.immediate = immediate;
    }

    public String getId() {
        return id;
    }

    public boolean isImmediateOperation() {
        return immediate;
    }

    /**
     * Immediate objects are sent once: they leave the queue when their batch goes out.
     */
    public boolean removeOnError() {
        return immediate;
    }

    public void setDevice(EMMADevice device) {
        this.device = device;
    }

    public void setAttribution(JsonObject attribution) {
        this.attribution = attribution;
    }
}
