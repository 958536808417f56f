/*
 * Checked exception that carries only the message it is given.
 */
package io.emma.android.exceptions;

public class EMMASessionKeyException extends Exception {
    public EMMASessionKeyException(String message) {
        super(message);
    }
}
