package com.telretra.app.data.network.model.meetingdoctors.create;

import g7.c_2;

public class UserMDWSModel {
    /**
     * The first five fields are final and fixed at construction. status and the fields after it
     * are not final.
     */
    @c_2("token")
    private final String token;
    @c_2("email")
    private final String email;
    @c_2("firstname")
    private final String firstName;
    @c_2("lastname")
    private final String lastName;
    @c_2("gender")
    private final Integer gender;
    @c_2("status")
    private Integer status;
    /**
     * Both video call flags are boxed Integers, not Booleans. They may be null, so compare with
     * equals instead of unboxing.
     */
    @c_2("has_video_call")
    private Integer hasVideoCall;
    @c_2("has_video_call_1to1")
    private Integer hasVideoCall1To1;
    @c_2("nid_number")
    private String nidNumber;
    @c_2("description")
    private String description;
    @c_2("birthdate")
    private String birthDate;
    @c_2("coverage_name")
    private String coverageName;
    @c_2("contract_number")
    private String contractNumber;
    @c_2("mobile_phone")
    private String mobilePhone;
    @c_2("service_language_code")
    private String serviceLangCode;

    /**
     * Only the six arguments are stored. This class never assigns the remaining fields and has no
     * setters, so their getters return null.
     */
    public UserMDWSModel(String token, String email, String firstName, String lastName, Integer gender, Integer status) {
        this.token = token;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.status = status;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCoverageName() {
        return coverageName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHasVideoCall() {
        return hasVideoCall;
    }

    public Integer getHasVideoCall1To1() {
        return hasVideoCall1To1;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNidNumber() {
        return nidNumber;
    }

    public String getServiceLangCode() {
        return serviceLangCode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
