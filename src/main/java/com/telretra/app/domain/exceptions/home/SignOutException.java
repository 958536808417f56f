/*
 * Field-free AppException subclass; getInstance builds a fresh object every time it is called.
 */
package com.telretra.app.domain.exceptions.home;

import com.telretra.app.domain.exceptions.AppException;

public class SignOutException extends AppException {

    public static SignOutException getInstance() {
        return new SignOutException();
    }

}
