/*
 * Stateless AppException subclass; getInstance builds and returns a new object each time it is
 * called.
 */
package com.telretra.app.domain.exceptions.meetingdoctors;

import com.telretra.app.domain.exceptions.AppException;

public class MDoctorsNoApiKeyException extends AppException {

    public static MDoctorsNoApiKeyException getInstance() {
        return new MDoctorsNoApiKeyException();
    }

}
