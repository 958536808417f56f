package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad 'repeat password'
 */
public class NotSamePassException extends AppException {
    /**
     * Carries neither password; only the type reports the mismatch.
     */
    public static NotSamePassException getInstance() {
        return new NotSamePassException();
    }
}
