/*
 * Stateless AppException subclass; getInstance constructs a new instance per call rather than
 * reusing one.
 */
package com.telretra.app.domain.exceptions.firebasestore;

import com.telretra.app.domain.exceptions.AppException;

public class NotUserByNifException extends AppException {

    public static NotUserByNifException getInstance() {
        return new NotUserByNifException();
    }

}
