/*
 * Field-free AppException subclass; getInstance creates a fresh object every time it is called.
 */
package com.telretra.app.domain.exceptions.network;

import com.telretra.app.domain.exceptions.AppException;

public class NetworkException extends AppException {

    public static NetworkException getInstance() {
        return new NetworkException();
    }

}
