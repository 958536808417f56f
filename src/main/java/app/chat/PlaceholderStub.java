/*
 * Final class declaring no fields, constructors or methods.
 */
package app.chat;

public final class PlaceholderStub {
}
