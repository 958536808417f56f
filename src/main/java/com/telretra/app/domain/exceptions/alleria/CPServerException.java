/*
 * Checked AppException with no fields; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPServerException extends AppException {
    public static CPServerException getInstance() {
        return new CPServerException();
    }
}
