package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Unknown, notify that verification code has not been sent
 */
public class SendEmailVerificationException extends AppException {
    /**
     * New instance each call; the message stays null, so display text must come from the type.
     */
    public static SendEmailVerificationException getInstance() {
        return new SendEmailVerificationException();
    }
}
