/*
 * Checked sign-up error without state; each getInstance call returns a fresh instance.
 */
package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad email
 */
public class InvalidEmailException extends AppException {
    public static InvalidEmailException getInstance() {
        return new InvalidEmailException();
    }
}
