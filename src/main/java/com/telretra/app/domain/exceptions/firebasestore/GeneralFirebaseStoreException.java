/*
 * Declares an AppException subtype with no state; each getInstance call builds and returns a new
 * object.
 */
package com.telretra.app.domain.exceptions.firebasestore;

import com.telretra.app.domain.exceptions.AppException;

public class GeneralFirebaseStoreException extends AppException {

    public static GeneralFirebaseStoreException getInstance() {
        return new GeneralFirebaseStoreException();
    }

}
