package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad Nif number
 */
public class InvalidNifException extends AppException {
    /**
     * Each call returns a distinct instance with a null message and cause.
     */
    public static InvalidNifException getInstance() {
        return new InvalidNifException();
    }
}
