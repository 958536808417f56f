package push;

/**
 * What a received push is: a NorroRex chat push, or none the app handles.
 */
public enum ParsedPush {
    NONE,
    NORROREX;

    public boolean isValid() {
        return this != NONE;
    }
}
