/*
 * Reads a single otac string from a response, left null when the key is absent.
 */
package com.telretra.app.data.network.model.tortavia.responses;

import com.google.gson.annotations.SerializedName;

public class DocTVGetOtacWSModel {

    @SerializedName("otac")
    private String otac;

    public String getOtac() {
        return otac;
    }
}
