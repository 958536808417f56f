/*
 * User response that combines the inherited statusCode, errorMsg and errors with identity fields,
 * so one parse yields both the outcome and the user data. Any absent key leaves its field null.
 */
package com.telretra.app.data.network.model.tortavia.responses;

import com.telretra.app.data.network.model.common.BaseRespWSModel;

import com.google.gson.annotations.SerializedName;

public class DocTVUserWSModel extends BaseRespWSModel {

    @SerializedName("identification")
    private String identification;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    /**
     * createdOn and birthdate stay unparsed strings, and identification uses the same key name
     * that AddUserReqWSModel sends.
     */
    @SerializedName("createdOn")
    private String createdOn;
    @SerializedName("birthdate")
    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCreatedOn() {
        return createdOn;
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

    public String getSurname() {
        return surname;
    }
}
