/*
 * Immutable response holder with a status code and two error strings, set once in the constructor
 * and read back through getters.
 */
package com.telretra.app.domain.model.common;

public class BaseRespEntity {

    /**
     * Boxed Integer, so a caller may pass and later read back null.
     */
    private final Integer statusCode;
    private final String errorMsg;
    private final String errors;

    public BaseRespEntity(Integer statusCode, String errorMsg, String errors) {

        this.statusCode = statusCode;
        this.errorMsg = errorMsg;
        this.errors = errors;

    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrors() {
        return errors;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
