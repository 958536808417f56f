/*
 * Checked AppException without state; each getInstance call builds a new one.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPTokenException extends AppException {
    public static CPTokenException getInstance() {
        return new CPTokenException();
    }
}
