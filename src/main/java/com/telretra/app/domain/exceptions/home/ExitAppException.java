/*
 * Stateless AppException subclass whose getInstance factory returns a new instance per call.
 */
package com.telretra.app.domain.exceptions.home;

import com.telretra.app.domain.exceptions.AppException;

public class ExitAppException extends AppException {

    public static ExitAppException getInstance() {
        return new ExitAppException();
    }

}
