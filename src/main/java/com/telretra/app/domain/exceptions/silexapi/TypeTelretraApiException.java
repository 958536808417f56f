/*
 * Lists seven API error categories; checkGoToLogin returns true only for LOCKED and
 * EXPECTATION_FAILED and false for the other five.
 */
package com.telretra.app.domain.exceptions.silexapi;

public enum TypeTelretraApiException {

    BAD_REQUEST,
    NOT_FOUND,
    UNAUTHORIZED,
    LOCKED,
    EXPECTATION_FAILED,
    GENERAL,
    SERVER_ERROR;

    public boolean checkGoToLogin() {
        boolean flag = false;

        if (this == EXPECTATION_FAILED || this == LOCKED) {
            flag = true;
        }

        return flag;
    }
}
