package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad phone number
 */
public class InvalidPhoneException extends AppException {
    /**
     * Checked exception: methods throwing it must declare it or catch it.
     */
    public static InvalidPhoneException getInstance() {
        return new InvalidPhoneException();
    }
}
