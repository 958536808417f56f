/*
 * Checked AppException with no fields; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPGeneralException extends AppException {
    public static CPGeneralException getInstance() {
        return new CPGeneralException();
    }
}
