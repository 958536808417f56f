package com.telretra.app.data.network.model.common;

import g7.c_2;

/**
 * DocTVGetTokenWSModel and DocTVUserWSModel inherit these three fields. statusCode is boxed and
 * may be null.
 */
public class BaseRespWSModel {
    @c_2("statusCode")
    private Integer statusCode;
    @c_2("errorMsg")
    private String errorMsg;
    @c_2("errors")
    private String errors;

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
