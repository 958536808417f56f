/*
 * Checked AppException without state, so callers must catch or declare it; getInstance builds one.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPInvalidCredentialsException extends AppException {
    public static CPInvalidCredentialsException getInstance() {
        return new CPInvalidCredentialsException();
    }
}
