/*
 * Stateless AppException subclass; getInstance returns a new instance each time, with nothing
 * shared between calls.
 */
package com.telretra.app.domain.exceptions.splash;

import com.telretra.app.domain.exceptions.AppException;

public class InvalidVersionException extends AppException {

    public static InvalidVersionException getInstance() {
        return new InvalidVersionException();
    }

}
