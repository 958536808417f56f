package com.telretra.app.data.network.model.meetingdoctors.common;

import g7.c_2;

/**
 * This has the same single message field as BaseNorroRexWSModel, but the two classes share no
 * parent.
 */
public class BaseMDWSModel {

    @c_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
