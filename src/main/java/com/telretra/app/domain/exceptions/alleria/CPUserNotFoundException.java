/*
 * Checked AppException holding no data; getInstance creates a fresh instance on every call.
 */
package com.telretra.app.domain.exceptions.alleria;

import com.telretra.app.domain.exceptions.AppException;

public class CPUserNotFoundException extends AppException {
    public static CPUserNotFoundException getInstance() {
        return new CPUserNotFoundException();
    }
}
