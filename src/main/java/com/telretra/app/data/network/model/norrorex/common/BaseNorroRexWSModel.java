/*
 * Holds the single message string of a response, null when the JSON has no message key.
 */
package com.telretra.app.data.network.model.norrorex.common;

import com.google.gson.annotations.SerializedName;

public class BaseNorroRexWSModel {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
