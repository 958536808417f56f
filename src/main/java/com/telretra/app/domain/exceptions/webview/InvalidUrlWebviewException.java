/*
 * Defines a stateless AppException subclass; getInstance builds a new object on every call it
 * receives.
 */
package com.telretra.app.domain.exceptions.webview;

import com.telretra.app.domain.exceptions.AppException;

public class InvalidUrlWebviewException extends AppException {

    public static InvalidUrlWebviewException getInstance() {
        return new InvalidUrlWebviewException();
    }

}
