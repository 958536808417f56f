/*
 * Request body holding one email string, which Gson serializes under the email key. Subclasses add
 * further keys.
 */
package com.telretra.app.data.network.model.telretra.request;

import com.google.gson.annotations.SerializedName;

public class TelretraEmailReqWSModel {
    @SerializedName("email")
    private String email;

    public TelretraEmailReqWSModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
