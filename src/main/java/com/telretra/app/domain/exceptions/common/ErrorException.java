/*
 * Checked AppException without state; each getInstance call builds a new one.
 */
package com.telretra.app.domain.exceptions.common;

import com.telretra.app.domain.exceptions.AppException;

public class ErrorException extends AppException {
    public static ErrorException getInstance() {
        return new ErrorException();
    }
}
