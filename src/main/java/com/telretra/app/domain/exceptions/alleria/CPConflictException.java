/*
 * Checked AppException with no state; each getInstance call builds a new one.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPConflictException extends AppException {
    public static CPConflictException getInstance() {
        return new CPConflictException();
    }
}
