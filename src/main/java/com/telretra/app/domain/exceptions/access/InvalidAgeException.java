/*
 * Checked sign-up error with no fields; getInstance builds a new object per call.
 */
package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad age
 */
public class InvalidAgeException extends AppException {
    public static InvalidAgeException getInstance() {
        return new InvalidAgeException();
    }
}
