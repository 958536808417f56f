/*
 * Request body for adding a user: five caller-supplied strings plus a fixed register code, each
 * written by Gson under its annotated key.
 */
package com.telretra.app.data.network.model.tortavia.requests;

import com.google.gson.annotations.SerializedName;

public class AddUserReqWSModel {

    /**
     * Every instance built by the constructor sends this same value under registerCode, and
     * callers cannot choose another.
     */
    private static final String VALUE_REGISTER_CODE = "External";

    @SerializedName("identification")
    private final String identification;
    @SerializedName("email")
    private final String email;
    @SerializedName("name")
    private final String name;
    @SerializedName("surname")
    private final String surname;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("registerCode")
    private final String registerCode;

    /**
     * Arguments are stored without checks, so a null argument gives a null field, which Gson's
     * default settings then omit from the JSON.
     */
    public AddUserReqWSModel(String identification, String email, String name, String surname, String phone) {
        this.identification = identification;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.registerCode = VALUE_REGISTER_CODE;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentification() {
        return identification;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getSurname() {
        return surname;
    }
}
