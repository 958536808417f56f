package io.emma.android.model;

import androidx.annotation.NonNull;

import io.emma.android.interfaces.EMMARequestListener;

/**
 * A request for an in-app campaign of a given type, with optional filters and a listener.
 */
public class EMMAInAppRequest {

    /**
     * customId, inAppMessageId and label are independent optional filters; each stays null until
     * its setter runs, and a second call replaces the first value.
     */
    private String customId, inAppMessageId, label;
    /**
     * The listener is also optional and null until setRequestListener is called, so callers of
     * getRequestListener must check for null.
     */
    private EMMARequestListener requestListener;
    private EMMACampaign.Type type;

    /**
     * A request always needs a campaign type.
     */
    public EMMAInAppRequest(@NonNull final EMMACampaign.Type type) {
        // The type has no setter, so a request cannot change its campaign type after construction.
        this.type = type;
    }

    public String getCustomId() {
        return customId;
    }

    /**
     * Returns the set inApp Message Id. see {@link #setInAppMessageId(String)}.
     *
     * @return The message id.
     */
    @SuppressWarnings("WeakerAccess")
    public String getInAppMessageId() {
        return inAppMessageId;
    }

    /**
     * The campaign's label. see {@link #setLabel(String)}.
     *
     * @return The campaign's label
     */
    @SuppressWarnings("WeakerAccess")
    public String getLabel() {
        return label;
    }

    /**
     * The current request's listener. see {@link #setRequestListener(EMMARequestListener)}.
     *
     * @return The request listener.
     */
    @SuppressWarnings("WeakerAccess")
    public EMMARequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * The current request's type.
     *
     * @return The campaign type
     */
    public EMMACampaign.Type getType() {
        return type;
    }

    /**
     * Sets the custom id of the request.
     */
    public void setCustomId(@NonNull final String customId) {
        this.customId = customId;
    }

    /**
     * Sets the id of a specific In-App Message for the request.
     */
    @SuppressWarnings("unused")
    public void setInAppMessageId(@NonNull final String inAppMessageId) {
        this.inAppMessageId = inAppMessageId;
    }

    /**
     * Sets the label of the request.
     */
    public void setLabel(@NonNull final String label) {
        this.label = label;
    }

    /**
     * Sets the listener for this request.
     */
    @SuppressWarnings("unused")
    public void setRequestListener(@NonNull final EMMARequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
