/*
 * Gson request body of eight string fields for creating a patient, serialized under snake_case
 * keys such as first_name and birth_date. There are no getters, so the values leave only through
 * Gson's field reflection.
 */
package com.telretra.app.data.network.model.norrorex.create;

import com.google.gson.annotations.SerializedName;

public class ReqPatientWSModel {
    @SerializedName("code")
    private final String code;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("gender")
    private final String gender;
    /**
     * Plan and gender are plain strings here, while ReqPatientEntity holds them as TypePatientPlan
     * and TypePatientGender.
     */
    @SerializedName("plan")
    private final String plan;
    @SerializedName("birth_date")
    private final String birthDate;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;

    /**
     * Plan comes fifth here but last in ReqPatientEntity; all eight parameters are Strings, so a
     * shifted argument still compiles.
     */
    public ReqPatientWSModel(String code, String firstName, String lastName, String gender, String plan,
                             String birthDate, String email, String phone) {
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.plan = plan;
        this.birthDate = birthDate;
        this.email = email;
        this.phone = phone;
    }
}
