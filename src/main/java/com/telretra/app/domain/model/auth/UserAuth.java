/*
 * Holds a user's name, email and email-verification state as a mutable Serializable bean filled
 * through three constructors and setters. The verification state starts null, not NONE, until
 * setEmailVerified is called, and toString prints name and email on two lines.
 */
package com.telretra.app.domain.model.auth;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class UserAuth implements Serializable {

    public enum TypeStateEmailVerified {
        NONE,
        VERIFIED,
        NO_VERIFIED
    }

    private String email;

    private String name;

    private TypeStateEmailVerified isEmailVerified;

    public UserAuth() {
    }

    public UserAuth(String email) {
        this.email = email;
    }

    public UserAuth(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Despite its boolean-style name this returns the three-valued enum, or null if never set.
     */
    public TypeStateEmailVerified isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(TypeStateEmailVerified emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public String toString() {
        String s = "Name: " + name;
        s += "\nEmail: " + email;

        return s;
    }
}
