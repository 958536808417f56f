/*
 * Declares a field-free AppException subtype whose static getInstance creates and returns a fresh
 * instance per call.
 */
package com.telretra.app.domain.exceptions.splash;

import com.telretra.app.domain.exceptions.AppException;

public class RecommendedUpdateVersionException extends AppException {

    public static RecommendedUpdateVersionException getInstance() {
        return new RecommendedUpdateVersionException();
    }

}
