package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad zip code
 */
public class InvalidZipCodeException extends AppException {
    /**
     * Fresh instance per call; it holds no state beyond the stack trace.
     */
    public static InvalidZipCodeException getInstance() {
        return new InvalidZipCodeException();
    }
}
