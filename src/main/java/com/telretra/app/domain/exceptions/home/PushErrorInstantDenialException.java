/*
 * Declares an AppException subtype with no fields; getInstance creates and returns a new instance
 * on each call.
 */
package com.telretra.app.domain.exceptions.home;

import com.telretra.app.domain.exceptions.AppException;

public class PushErrorInstantDenialException extends AppException {

    public static PushErrorInstantDenialException getInstance() {
        return new PushErrorInstantDenialException();
    }

}
