/*
 * Joins two strings; a null first argument throws NullPointerException.
 */
package app.chat;

public final class StringConcat {
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }
}
