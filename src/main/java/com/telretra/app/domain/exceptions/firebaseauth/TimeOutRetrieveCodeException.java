/*
 * Declares a stateless AppException subclass; getInstance hands back a newly constructed instance
 * on each call.
 */
package com.telretra.app.domain.exceptions.firebaseauth;

import com.telretra.app.domain.exceptions.AppException;

public class TimeOutRetrieveCodeException extends AppException {

    public static TimeOutRetrieveCodeException getInstance() {
        return new TimeOutRetrieveCodeException();
    }

}
