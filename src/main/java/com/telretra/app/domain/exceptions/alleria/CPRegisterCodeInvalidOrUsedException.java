/*
 * Checked AppException holding no data; callers must catch or declare it; getInstance builds one.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPRegisterCodeInvalidOrUsedException extends AppException {
    public static CPRegisterCodeInvalidOrUsedException getInstance() {
        return new CPRegisterCodeInvalidOrUsedException();
    }
}
