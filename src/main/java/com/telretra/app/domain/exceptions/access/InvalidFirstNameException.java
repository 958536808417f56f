package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad first name
 */
public class InvalidFirstNameException extends AppException {
    /**
     * getMessage returns null, since no message is passed to Exception.
     */
    public static InvalidFirstNameException getInstance() {
        return new InvalidFirstNameException();
    }
}
