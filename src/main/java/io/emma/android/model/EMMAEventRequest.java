package io.emma.android.model;

import androidx.annotation.NonNull;

import io.emma.android.interfaces.EMMARequestListener;

import java.util.Map;

/**
 * A request for a custom event, identified by its token.
 */
@SuppressWarnings("unused")
public class EMMAEventRequest {

    /**
     * attributes, customId and requestListener stay null until their setters run; nothing here
     * replaces them with defaults.
     */
    private Map<String, Object> attributes;
    private String customId, token;
    private EMMARequestListener requestListener;

    /**
     * A token is always required for a custom event request.
     */
    public EMMAEventRequest(@NonNull final String token) {
        // There is no setter for token, so it stays fixed for the life of the request.
        this.token = token;
    }

    /**
     * Return a map with the attributes assigned to the event in this request.
     *
     * @return The map
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getCustomId() {
        return customId;
    }

    /**
     * Return the request listener set up for the event.
     *
     * @return The {@link EMMARequestListener}.
     */
    @SuppressWarnings("WeakerAccess")
    public EMMARequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Return the token for the request.
     *
     * @return The event token.
     */
    public String getToken() {
        return token;
    }

    /**
     * Set a map of attributes for the event.
     */
    public void setAttributes(@NonNull final Map<String, Object> attributes) {
        // The map is kept by reference, so later changes by the caller are seen here.
        this.attributes = attributes;
    }

    public void setCustomId(final String customId) {
        this.customId = customId;
    }

    /**
     * Sets the listener for this request.
     */
    public void setRequestListener(@NonNull final EMMARequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
