/*
 * Checked AppException with no fields; getInstance returns a new object.
 */
package com.telretra.app.domain.exceptions.common;

import com.telretra.app.domain.exceptions.AppException;

public class EmptyException extends AppException {
    public static EmptyException getInstance() {
        return new EmptyException();
    }
}
