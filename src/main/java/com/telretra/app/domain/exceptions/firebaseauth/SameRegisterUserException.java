/*
 * Stateless AppException subclass with a static getInstance factory that returns a new object per
 * call.
 */
package com.telretra.app.domain.exceptions.firebaseauth;

import com.telretra.app.domain.exceptions.AppException;

public class SameRegisterUserException extends AppException {

    public static SameRegisterUserException getInstance() {
        return new SameRegisterUserException();
    }

}
