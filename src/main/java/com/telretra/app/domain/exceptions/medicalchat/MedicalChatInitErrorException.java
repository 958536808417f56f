/*
 * Declares a field-free AppException subclass; getInstance hands back a fresh instance each time
 * it runs.
 */
package com.telretra.app.domain.exceptions.medicalchat;

import com.telretra.app.domain.exceptions.AppException;

public class MedicalChatInitErrorException extends AppException {

    public static MedicalChatInitErrorException getInstance() {
        return new MedicalChatInitErrorException();
    }

}
