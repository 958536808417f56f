/*
 * Checked AppException with no state; each getInstance call returns a fresh instance.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPRegisterUserException extends AppException {
    public static CPRegisterUserException getInstance() {
        return new CPRegisterUserException();
    }
}
