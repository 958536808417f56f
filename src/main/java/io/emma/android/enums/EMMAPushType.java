package io.emma.android.enums;

/**
 * The push service a token belongs to; get() is the value sent as the token type.
 */
public enum EMMAPushType {
    FCM(1),
    HMS(2);

    private final int type;

    EMMAPushType(int type) {
        this.type = type;
    }

    public int get() {
        return type;
    }
}
