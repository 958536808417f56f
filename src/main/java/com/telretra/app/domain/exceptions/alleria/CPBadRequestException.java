/*
 * Checked AppException with no fields; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPBadRequestException extends AppException {
    public static CPBadRequestException getInstance() {
        return new CPBadRequestException();
    }
}
