/*
 * User profile with identity, contact, coverage and video-call fields. It is filled by one of two
 * constructors and then only read through getters, since no setters exist. The short constructor
 * covers identity and gender and fixes the status. The full one copies every field as given.
 */
package com.telretra.app.domain.model.meetingdoctors.user;

import java.util.Calendar;

public class UserMDEntity {

    private String token;
    private String email;
    private String nidNumber;
    private String firstName;
    private String lastName;
    private TypeUserMDStatus status;
    private TypeSex gender;
    private Calendar birthDate;
    private String mobilePhone;
    private String coverageName;
    private String contractNumber;
    private String serviceLangCode;
    private String description;
    private boolean hasVideoCall;
    private boolean hasVideoCall1To1;

    /**
     * Short form: status is always set to ACTIVE. Birth date, phone, coverage, contract, language
     * code and description stay null, and both video-call flags stay false.
     */
    public UserMDEntity(String token, String email, String nidNumber, String firstName, String lastName, TypeSex gender) {

        this.token = token;
        this.email = email;
        this.nidNumber = nidNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.status = TypeUserMDStatus.ACTIVE;
        this.gender = gender;
    }

    /**
     * Copies each argument unchanged with no null checks, so a null status or gender stays null.
     */
    public UserMDEntity(String token, String email, String nidNumber, String firstName, String lastName, TypeUserMDStatus status, TypeSex gender, Calendar birthDate, String mobilePhone, String coverageName, String contractNumber, String serviceLangCode, String description, boolean hasVideoCall, boolean hasVideoCall1To1) {

        this.token = token;
        this.email = email;
        this.nidNumber = nidNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.status = status;
        this.gender = gender;
        this.birthDate = birthDate;
        this.mobilePhone = mobilePhone;
        this.coverageName = coverageName;
        this.contractNumber = contractNumber;
        this.serviceLangCode = serviceLangCode;
        this.description = description;
        this.hasVideoCall = hasVideoCall;
        this.hasVideoCall1To1 = hasVideoCall1To1;
    }

    /**
     * Returns the stored Calendar instance itself, so a caller that changes it also changes this
     * entity's birth date.
     */
    public Calendar getBirthDate() {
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

    public TypeSex getGender() {
        return gender;
    }

    /**
     * General video-call flag. The one-to-one flag is kept separately and read through
     * isHasVideoCall1To1.
     */
    public boolean isHasVideoCall() {
        return hasVideoCall;
    }

    public boolean isHasVideoCall1To1() {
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

    /**
     * Always ACTIVE after the short constructor; under the full constructor it is whatever was
     * passed.
     */
    public TypeUserMDStatus getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

}
