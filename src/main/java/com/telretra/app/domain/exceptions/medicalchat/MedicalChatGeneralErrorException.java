/*
 * Stateless AppException subclass; getInstance constructs a new object per call, so callers never
 * share an instance.
 */
package com.telretra.app.domain.exceptions.medicalchat;

import com.telretra.app.domain.exceptions.AppException;

public class MedicalChatGeneralErrorException extends AppException {

    public static MedicalChatGeneralErrorException getInstance() {
        return new MedicalChatGeneralErrorException();
    }

}
