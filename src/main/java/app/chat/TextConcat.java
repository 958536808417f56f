/*
 * Returns a StringBuilder for further appends. The two-string form writes a null first part as
 * "null"; the three-string form throws on it.
 */
package app.chat;

public final class TextConcat {
    public static StringBuilder concat(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }
}
