/*
 * Empty final class with no members or behavior.
 */
package app.chat;

public final class EmptyHolder {
}
