package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad company name
 */
public class InvalidCompanyException extends AppException {
    /**
     * Carries no data; the type alone tells which field was rejected.
     */
    public static InvalidCompanyException getInstance() {
        return new InvalidCompanyException();
    }
}
