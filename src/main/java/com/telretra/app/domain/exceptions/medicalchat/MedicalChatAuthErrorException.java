/*
 * Defines a stateless AppException subclass whose static getInstance returns a newly constructed
 * instance on every call.
 */
package com.telretra.app.domain.exceptions.medicalchat;

import com.telretra.app.domain.exceptions.AppException;

public class MedicalChatAuthErrorException extends AppException {

    public static MedicalChatAuthErrorException getInstance() {
        return new MedicalChatAuthErrorException();
    }

}
