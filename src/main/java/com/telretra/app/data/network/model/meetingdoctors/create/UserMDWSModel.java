/*
 * Describes a user record with identity, contact and service fields under snake_case JSON keys.
 * The constructor sets only token, email, first and last name, gender and status. The other nine
 * fields have no setters and stay null unless Gson fills them from JSON.
 */
package com.telretra.app.data.network.model.meetingdoctors.create;

import com.google.gson.annotations.SerializedName;

public class UserMDWSModel {
    @SerializedName("token")
    private final String token;
    @SerializedName("email")
    private final String email;
    @SerializedName("firstname")
    private final String firstName;
    @SerializedName("lastname")
    private final String lastName;
    @SerializedName("gender")
    private final Integer gender;
    /**
     * status is not final, unlike the five fields above, though nothing in this class changes it
     * after the constructor.
     */
    @SerializedName("status")
    private Integer status;
    /**
     * The two video-call fields are Integer, not Boolean, so they hold whatever number the JSON
     * carries, or null when it is absent.
     */
    @SerializedName("has_video_call")
    private Integer hasVideoCall;
    @SerializedName("has_video_call_1to1")
    private Integer hasVideoCall1To1;
    @SerializedName("nid_number")
    private String nidNumber;
    @SerializedName("description")
    private String description;
    @SerializedName("birthdate")
    private String birthDate;
    @SerializedName("coverage_name")
    private String coverageName;
    @SerializedName("contract_number")
    private String contractNumber;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    @SerializedName("service_language_code")
    private String serviceLangCode;

    /**
     * With Gson's default settings, null fields are left out when serializing. An instance built
     * here therefore writes at most the six keys token, email, firstname, lastname, gender and
     * status; for example, a null gender leaves five.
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
