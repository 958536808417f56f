package com.telretra.app.domain.exceptions.common;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Unknown, notify that current user is not signed in
 */
public class CurrentUserNotSignedInException extends AppException {
    /**
     * Checked exception; each call builds a new instance with a null message.
     */
    public static CurrentUserNotSignedInException getInstance() {
        return new CurrentUserNotSignedInException();
    }
}
