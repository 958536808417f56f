package com.telretra.app.data.network.model.alleria.response;

import g7.c_2;

/**
 * No constructor or setter in this class assigns these fields, so any getter can return null,
 * including the boxed id and gender.
 */
public class CPLoginUserWSModel {
    @c_2("id")
    private Long id;
    @c_2("name")
    private String name;
    @c_2("surname")
    private String surname;
    @c_2("email")
    private String email;
    @c_2("dni")
    private String dni;
    @c_2("phone")
    private String phone;
    @c_2("birthdate")
    private String birthDate;
    /**
     * gender is an Integer here but a String in PatientWSModel. Convert it explicitly when copying
     * between the two.
     */
    @c_2("gender")
    private Integer gender;
    @c_2("password")
    private String password;
    @c_2("instance")
    private String instance;
    @c_2("enterprise")
    private String enterprise;
    @c_2("subscription")
    private String subscription;
    @c_2("code")
    private String code;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCode() {
        return code;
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

    public Long getId() {
        return id;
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

    public String getSubscription() {
        return subscription;
    }

    public String getSurname() {
        return surname;
    }
}
