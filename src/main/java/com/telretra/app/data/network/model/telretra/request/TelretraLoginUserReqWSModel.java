/*
 * Gson request body for a user login, carrying seven identity strings under JSON keys dni, email,
 * name, surname, phone, gender and birthdate, with getters for each.
 */
package com.telretra.app.data.network.model.telretra.request;

import com.google.gson.annotations.SerializedName;

public class TelretraLoginUserReqWSModel {
    @SerializedName("dni")
    private final String dni;
    @SerializedName("email")
    private final String email;
    @SerializedName("name")
    private final String name;
    @SerializedName("surname")
    private final String surname;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("gender")
    private final String gender;
    /**
     * The key is "birthdate" without an underscore, unlike birth_date in ReqPatientWSModel.
     */
    @SerializedName("birthdate")
    private final String birthDate;

    /**
     * All seven parameters are Strings in the order dni, email, name, surname, phone, gender,
     * birthDate, so swapped arguments compile without error. Nothing is checked, so null or empty
     * values are stored as given.
     */
    public TelretraLoginUserReqWSModel(String dni, String email, String name, String surname, String phone,
                                       String gender, String birthDate) {
        this.dni = dni;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
    }

    public String getDni() { return dni; }
    public String getEmail() { return email; }
    public String getName() { return name; }
    public String getSurname() { return surname; }
    public String getPhone() { return phone; }
    public String getGender() { return gender; }
    public String getBirthDate() { return birthDate; }
}
