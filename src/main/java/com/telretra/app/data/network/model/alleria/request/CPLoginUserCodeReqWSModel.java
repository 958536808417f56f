/*
 * Gson request body with a user's personal data plus a promo code. Each field is written under its
 * SerializedName key, so birthDate goes out as "birthdate" and promoCode as "promo". All twelve
 * values are set once by the constructor and are only read afterwards, through getters.
 */
package com.telretra.app.data.network.model.alleria.request;

import com.google.gson.annotations.SerializedName;

public class CPLoginUserCodeReqWSModel {
    @SerializedName("dni")
    private String dni;

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    @SerializedName("surname")
    private String surname;

    @SerializedName("phone")
    private String phone;

    /**
     * Boxed Integer, so a null gender is allowed; by default Gson leaves null fields out of the
     * JSON.
     */
    @SerializedName("gender")
    private Integer gender;

    /**
     * Sent as a plain String, in whatever format the caller passes.
     */
    @SerializedName("birthdate")
    private String birthDate;

    @SerializedName("enterprise")
    private String enterprise;

    @SerializedName("instance")
    private String instance;

    @SerializedName("subscription")
    private String subscription;

    @SerializedName("password")
    private String password;

    @SerializedName("promo")
    private String promoCode;

    /**
     * The parameters are positional and mostly Strings, so swapping two, such as name and surname,
     * still compiles but sends wrong data. Keep this order: dni, email, name, surname, phone,
     * gender, birthDate, enterprise, instance, subscription, password, promoCode.
     */
    public CPLoginUserCodeReqWSModel(String dni, String email, String name, String surname, String phone, Integer gender, String birthDate, String enterprise, String instance, String subscription, String password, String promoCode) {
        this.dni = dni;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
        this.enterprise = enterprise;
        this.instance = instance;
        this.subscription = subscription;
        this.password = password;
        this.promoCode = promoCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDni() {
        return dni;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public Integer getGender() {
        return gender;
    }

    public String getInstance() {
        return instance;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getSubscription() {
        return subscription;
    }

    public String getSurname() {
        return surname;
    }
}
