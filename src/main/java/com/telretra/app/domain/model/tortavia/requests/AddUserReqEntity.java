/*
 * Immutable request holding an identification, e-mail, name, surname and phone, all stored as
 * given. The second constructor fills it from a TelretraLoginUserEntity by delegating to the
 * first.
 */
package com.telretra.app.domain.model.tortavia.requests;

import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

public class AddUserReqEntity {

    private final String identification;
    private final String email;
    private final String name;
    private final String surname;
    private final String phone;

    public AddUserReqEntity(String identification, String email, String name, String surname, String phone) {
        this.identification = identification;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
    }

    /**
     * The TortaVia user is identified by the user's code.
     */
    public AddUserReqEntity(TelretraLoginUserEntity user) {
        // A null user throws NullPointerException at the first getter call; every field other than
        // identification is copied across under the same name.
        this(user.getCode(), user.getEmail(), user.getName(), user.getSurname(), user.getPhone());
    }

    public String getIdentification() { return identification; }
    public String getEmail() { return email; }
    public String getName() { return name; }
    public String getSurname() { return surname; }
    public String getPhone() { return phone; }
}
