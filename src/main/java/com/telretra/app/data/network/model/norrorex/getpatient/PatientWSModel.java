package com.telretra.app.data.network.model.norrorex.getpatient;

import g7.c_2;

/**
 * Every value, dates and gender included, is a raw String. Nothing here parses or validates them,
 * and any getter may return null.
 */
public class PatientWSModel {
    @c_2("code")
    private String code;
    @c_2("first_name")
    private String firstName;
    @c_2("last_name")
    private String lastName;
    @c_2("birth_date")
    private String birthDate;
    /**
     * gender is a String here but an Integer in CPLoginUserWSModel and UserMDWSModel, so map it
     * explicitly.
     */
    @c_2("gender")
    private String gender;
    @c_2("email")
    private String email;
    @c_2("phone")
    private String phone;
    @c_2("plan")
    private String plan;
    @c_2("created_at")
    private String createdAt;
    @c_2("updated_at")
    private String updatedAt;
    @c_2("unsubscribed_at")
    private String unsubscribedAt;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlan() {
        return plan;
    }

    public String getUnsubscribedAt() {
        return unsubscribedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
