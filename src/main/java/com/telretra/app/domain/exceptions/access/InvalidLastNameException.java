package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad last name
 */
public class InvalidLastNameException extends AppException {
    /**
     * Carries no field value; callers can tell the failing field only by type.
     */
    public static InvalidLastNameException getInstance() {
        return new InvalidLastNameException();
    }
}
