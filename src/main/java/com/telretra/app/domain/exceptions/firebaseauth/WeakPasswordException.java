/*
 * Stateless AppException subclass; getInstance returns a new instance each time, and no shared
 * object exists.
 */
package com.telretra.app.domain.exceptions.firebaseauth;

import com.telretra.app.domain.exceptions.AppException;

public class WeakPasswordException extends AppException {

    public static WeakPasswordException getInstance() {
        return new WeakPasswordException();
    }

}
