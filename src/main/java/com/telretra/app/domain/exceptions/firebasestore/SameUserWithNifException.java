/*
 * Adds an AppException subtype without fields; getInstance returns a newly built object on each
 * call.
 */
package com.telretra.app.domain.exceptions.firebasestore;

import com.telretra.app.domain.exceptions.AppException;

public class SameUserWithNifException extends AppException {

    public static SameUserWithNifException getInstance() {
        return new SameUserWithNifException();
    }

}
