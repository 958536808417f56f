package io.emma.android.enums;

/**
 * The communication id sent with in-app impressions and clicks.
 */
public enum CommunicationTypes {
    NATIVE_AD(6);

    private final int communicationId;

    CommunicationTypes(int communicationId) {
        this.communicationId = communicationId;
    }

    public int getCommunicationId() {
        return communicationId;
    }
}
