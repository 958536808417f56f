/*
 * Declares a stateless AppException subtype whose getInstance returns a newly constructed object
 * on every call.
 */
package com.telretra.app.domain.exceptions.meetingdoctors;

import com.telretra.app.domain.exceptions.AppException;

public class MDoctorsUnhandledException extends AppException {

    public static MDoctorsUnhandledException getInstance() {
        return new MDoctorsUnhandledException();
    }

}
