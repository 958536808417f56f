/*
 * Immutable request holding a dni, contact details, a TypeTelretraGender and a Calendar birth
 * date. Both constructors store their values as given, with no checks, so nulls pass straight
 * through to the getters. The shorter constructor delegates to the full one after filling the dni
 * from the SessionInfo singleton.
 */
package com.telretra.app.domain.model.telretra.request;

import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;

import java.util.Calendar;

public class TelretraUserReqEntity {

    private final String dni;
    private final String email;
    private final String name;
    private final String surname;
    private final String phone;
    private final TypeTelretraGender gender;
    private final Calendar birthDate;

    public TelretraUserReqEntity(String dni, String email, String name, String surname, String phone,
                                 TypeTelretraGender gender, Calendar birthDate) {
        this.dni = dni;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        // The Calendar is kept by reference, not copied, so later changes the caller makes to it
        // show through getBirthDate.
        this.birthDate = birthDate;
    }

    /**
     * Takes dni from the current SessionInfo.
     */
    public TelretraUserReqEntity(String email, String name, String surname, String phone,
                                 TypeTelretraGender gender, Calendar birthDate) {
        // The dni is read once, while the entity is being built, so a later change to the session
        // doesn't reach an entity that already exists.
        this(SessionInfo.getInstance().getDni(), email, name, surname, phone, gender, birthDate);
    }

    public String getDni() { return dni; }
    public String getEmail() { return email; }
    public String getName() { return name; }
    public String getSurname() { return surname; }
    public String getPhone() { return phone; }
    public TypeTelretraGender getGender() { return gender; }
    public Calendar getBirthDate() { return birthDate; }
}
