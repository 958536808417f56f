package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Unknown, notify that sign up confirmation fail
 */
public class ConfirmSignUpException extends AppException {
    /**
     * Each call builds a fresh instance; its message and cause stay null.
     */
    public static ConfirmSignUpException getInstance() {
        return new ConfirmSignUpException();
    }
}
