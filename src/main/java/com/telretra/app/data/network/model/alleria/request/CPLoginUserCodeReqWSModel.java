package com.telretra.app.data.network.model.alleria.request;

import g7.c_2;

public class CPLoginUserCodeReqWSModel {
    @c_2("dni")
    private String dni;

    @c_2("email")
    private String email;

    @c_2("name")
    private String name;

    @c_2("surname")
    private String surname;

    @c_2("phone")
    private String phone;

    @c_2("gender")
    private Integer gender;

    @c_2("birthdate")
    private String birthDate;

    @c_2("enterprise")
    private String enterprise;

    @c_2("instance")
    private String instance;

    @c_2("subscription")
    private String subscription;

    @c_2("password")
    private String password;

    /**
     * The field is promoCode while the annotation value is "promo"; renaming the field leaves that
     * value unchanged.
     */
    @c_2("promo")
    private String promoCode;

    /**
     * Twelve arguments in field order, all Strings except the boxed gender, which may be null; a
     * swapped pair of Strings still compiles.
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
