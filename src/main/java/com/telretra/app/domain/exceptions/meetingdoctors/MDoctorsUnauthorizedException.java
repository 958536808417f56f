/*
 * Adds a field-free AppException subclass; the static getInstance creates a fresh instance on
 * every call.
 */
package com.telretra.app.domain.exceptions.meetingdoctors;

import com.telretra.app.domain.exceptions.AppException;

public class MDoctorsUnauthorizedException extends AppException {

    public static MDoctorsUnauthorizedException getInstance() {
        return new MDoctorsUnauthorizedException();
    }

}
