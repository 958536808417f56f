/*
 * Stateless AppException subclass whose getInstance factory returns a new instance per call.
 */
package com.telretra.app.domain.exceptions.network;

import com.telretra.app.domain.exceptions.AppException;

public class CredentialsException extends AppException {

    public static CredentialsException getInstance() {
        return new CredentialsException();
    }

}
