/*
 * Checked AppException with no fields; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPNoContentException extends AppException {

    public static CPNoContentException getInstance() {
        return new CPNoContentException();
    }
}
