/*
 * Checked sign-up error that carries a minimum length, read back through getMinSize.
 */
package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad password size
 */
public class TooShortPassException extends AppException {
    private int minSize;

    /**
     * Public, unlike the one in InvalidRegisterCode, so callers may use it directly as well as
     * through getInstance.
     */
    public TooShortPassException(int minSize) {
        this.minSize = minSize;
    }

    public static TooShortPassException getInstance(int minSize) {
        return new TooShortPassException(minSize);
    }

    public int getMinSize() {
        return minSize;
    }
}
