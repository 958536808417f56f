/*
 * Checked AppException holding no data; getInstance creates a fresh instance on every call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPExistingUserException extends AppException {
    public static CPExistingUserException getInstance() {
        return new CPExistingUserException();
    }
}
