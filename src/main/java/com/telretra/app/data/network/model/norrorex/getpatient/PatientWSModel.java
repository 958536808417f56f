/*
 * Holds one patient record read by Gson from snake_case JSON keys such as first_name and
 * created_at. It has only getters, so every value comes from deserialization, and a missing key
 * leaves its field null.
 */
package com.telretra.app.data.network.model.norrorex.getpatient;

import com.google.gson.annotations.SerializedName;

public class PatientWSModel {
    @SerializedName("code")
    private String code;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * All dates and timestamps, birth_date through unsubscribed_at, stay raw strings; this class
     * does not parse or check their format.
     */
    @SerializedName("birth_date")
    private String birthDate;
    /**
     * gender is a String here, while CPLoginUserWSModel and UserMDWSModel read it as Integer, so
     * mapping between these models needs a conversion.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("plan")
    private String plan;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("unsubscribed_at")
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
