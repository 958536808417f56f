/*
 * Reads a single id string from a response, left null when the key is absent.
 */
package com.telretra.app.data.network.model.tortavia.responses;

import com.google.gson.annotations.SerializedName;

public class DocTVAddUserWSModel {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
