/*
 * Lists the brands. all() builds a new array of all three constants, in declaration order, on each
 * call.
 */
package app.appinfo;

public enum Brand {

    NONE,
    TELRETRA,
    REEBOOK;

    public static Brand[] all() {
        return new Brand[]{NONE, TELRETRA, REEBOOK};
    }
}
