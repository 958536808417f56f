/*
 * Wraps one TypeTelretraApiException category in an AppException; the constructor is private, so
 * getInstance is the only way to build one, and the final field keeps the category fixed,
 * returning null from getTypeException if null was passed.
 */
package com.telretra.app.domain.exceptions.silexapi;

import com.telretra.app.domain.exceptions.AppException;

public class TelretraApiException extends AppException {

    private final TypeTelretraApiException typeException;

    public static TelretraApiException getInstance(TypeTelretraApiException typeException) {
        return new TelretraApiException(typeException);
    }

    private TelretraApiException(TypeTelretraApiException typeException) {
        this.typeException = typeException;
    }

    public TypeTelretraApiException getTypeException() {
        return typeException;
    }
}
