/*
 * User data with identification, email, names, birth date and creation date, all strings. It is
 * either built from a UserStoreEntity or filled field by field, then only read through getters.
 */
package com.telretra.app.domain.model.tortavia.responses;

import com.telretra.app.domain.model.user.UserStoreEntity;

public class DocTVUserEntity {

    private String identification;
    private String email;
    private String name;
    private String surname;
    private String birthDate;
    private String createdOn;

    /**
     * Copies email, first name and last name from the store user. Birth date and creation date
     * always stay null here. A null user leaves everything except the identification null.
     */
    public DocTVUserEntity(String identification, UserStoreEntity user) {

        this.identification = identification;
        if (user != null) {
            this.email = user.getEmail();
            this.name = user.getFirstName();
            this.surname = user.getLastName();
        }

    }

    /**
     * Copies each argument unchanged, with no parsing or null checks on the date strings.
     */
    public DocTVUserEntity(String identification, String email, String name, String surname, String birthDate, String createdOn) {

        this.identification = identification;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.birthDate = birthDate;
        this.createdOn = createdOn;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentification() {
        return identification;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }
}
