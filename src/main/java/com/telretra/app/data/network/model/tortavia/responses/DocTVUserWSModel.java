package com.telretra.app.data.network.model.tortavia.responses;

import com.telretra.app.data.network.model.common.BaseRespWSModel;

import g7.c_2;

/**
 * createdOn and birthDate stay raw Strings; this class parses no dates. The inherited statusCode,
 * errorMsg and errors come on the same object.
 */
public class DocTVUserWSModel extends BaseRespWSModel {

    @c_2("identification")
    private String identification;
    @c_2("email")
    private String email;
    @c_2("name")
    private String name;
    @c_2("surname")
    private String surname;
    @c_2("createdOn")
    private String createdOn;
    @c_2("birthdate")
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
