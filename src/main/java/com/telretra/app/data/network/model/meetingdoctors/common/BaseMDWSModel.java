package com.telretra.app.data.network.model.meetingdoctors.common;

import com.google.gson.annotations.SerializedName;

/**
 * This has the same single message field as BaseNorroRexWSModel, but the two classes share no
 * parent.
 */
public class BaseMDWSModel {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
