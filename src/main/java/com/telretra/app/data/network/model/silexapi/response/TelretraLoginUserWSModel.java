/*
 * Gson model of the user object in the login response. It extends the login request model with
 * code, enterprise and creationDate fields.
 */
package com.telretra.app.data.network.model.silexapi.response;

import com.telretra.app.data.network.model.telretra.request.TelretraLoginUserReqWSModel;

import com.google.gson.annotations.SerializedName;

public class TelretraLoginUserWSModel extends TelretraLoginUserReqWSModel {
    @SerializedName("code")
    private final String code;
    @SerializedName("enterprise")
    private final String enterprise;
    @SerializedName("creationDate")
    private final String creationDate;

    /**
     * Takes ten strings in order. The seven after code go to the request-model constructor as
     * mail, first name, last name, company, phone, date and zip code, and the last two set
     * enterprise and creationDate.
     */
    public TelretraLoginUserWSModel(String code, String mail, String firstName, String lastName,
                                 String company, String phone, String date, String zipCode,
                                 String enterprise, String creationDate) {
        super(mail, firstName, lastName, company, phone, date, zipCode);
        this.code = code;
        this.enterprise = enterprise;
        this.creationDate = creationDate;
    }

    public String getCode() {
        return code;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEnterprise() {
        return enterprise;
    }
}
