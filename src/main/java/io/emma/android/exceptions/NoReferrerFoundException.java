/*
 * Checked exception whose message always says no install referrer was found.
 */
package io.emma.android.exceptions;

public class NoReferrerFoundException extends Exception {
    public NoReferrerFoundException() {
        super("No install referrer found");
    }
}
