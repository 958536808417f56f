/*
 * Holds the user object of a login response as Gson fills it from JSON, each field bound to the
 * key in its annotation rather than its own name, so the birthdate key lands in birthDate. The
 * class has only getters, with no constructor or setters, so its values come only from
 * deserialization, and any key missing from the JSON leaves the matching field null.
 */
package com.telretra.app.data.network.model.alleria.response;

import com.google.gson.annotations.SerializedName;

public class CPLoginUserWSModel {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("email")
    private String email;
    @SerializedName("dni")
    private String dni;
    @SerializedName("phone")
    private String phone;
    @SerializedName("birthdate")
    private String birthDate;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("password")
    private String password;
    @SerializedName("instance")
    private String instance;
    @SerializedName("enterprise")
    private String enterprise;
    /**
     * subscription here is a plain string, while the wrapping CPLoginWSModel reads a key of the
     * same name one level up as a full CPLoginSubWSModel object.
     */
    @SerializedName("subscription")
    private String subscription;
    @SerializedName("code")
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
