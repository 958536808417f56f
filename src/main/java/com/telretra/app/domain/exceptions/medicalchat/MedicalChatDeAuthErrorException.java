/*
 * Adds an AppException subtype with no state; each getInstance call returns a separate, newly
 * created instance.
 */
package com.telretra.app.domain.exceptions.medicalchat;

import com.telretra.app.domain.exceptions.AppException;

public class MedicalChatDeAuthErrorException extends AppException {

    public static MedicalChatDeAuthErrorException getInstance() {
        return new MedicalChatDeAuthErrorException();
    }

}
