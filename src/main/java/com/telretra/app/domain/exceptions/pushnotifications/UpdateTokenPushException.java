/*
 * Adds an AppException subtype with no fields; getInstance constructs a new instance on each call.
 */
package com.telretra.app.domain.exceptions.pushnotifications;

import com.telretra.app.domain.exceptions.AppException;

public class UpdateTokenPushException extends AppException {

    public static UpdateTokenPushException getInstance() {
        return new UpdateTokenPushException();
    }

}
