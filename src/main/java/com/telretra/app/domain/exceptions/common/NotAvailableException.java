/*
 * Checked AppException holding no data; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.common;

import com.telretra.app.domain.exceptions.AppException;

public class NotAvailableException extends AppException {

    public static NotAvailableException getInstance() {
        return new NotAvailableException();
    }
}
