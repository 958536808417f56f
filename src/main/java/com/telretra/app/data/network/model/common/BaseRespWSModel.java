/*
 * Common status fields read by Gson from a response; DocTVGetTokenWSModel and DocTVUserWSModel
 * extend it, so their JSON is read for these keys too.
 */
package com.telretra.app.data.network.model.common;

import com.google.gson.annotations.SerializedName;

public class BaseRespWSModel {
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("errorMsg")
    private String errorMsg;
    /**
     * errors is a single string, so its JSON value must be a string or other scalar, not an array
     * or object.
     */
    @SerializedName("errors")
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
