package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Unknown, notify that verification code has been sent
 */
public class SendEmailVerifyAccountOKException extends AppException {
    /**
     * A fresh instance per call, checked like every other AppException.
     */
    public static SendEmailVerifyAccountOKException getInstance() {
        return new SendEmailVerifyAccountOKException();
    }
}
