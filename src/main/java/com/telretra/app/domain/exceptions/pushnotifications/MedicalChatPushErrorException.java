/*
 * Declares a stateless AppException subclass whose static getInstance returns a newly built
 * instance on every call.
 */
package com.telretra.app.domain.exceptions.pushnotifications;

import com.telretra.app.domain.exceptions.AppException;

public class MedicalChatPushErrorException extends AppException {

    public static MedicalChatPushErrorException getInstance() {
        return new MedicalChatPushErrorException();
    }

}
