/*
 * Carries profile data for two flows. One constructor builds a full request with password and the
 * AlleRiaAttrs tags. The other fills identity fields from the SessionInfo singleton for a user
 * already in session and leaves instance, subscription and password null.
 */
package com.telretra.app.domain.model.alleria.request;

import com.telretra.app.domain.model.alleria.AlleRiaAttrs;
import com.telretra.app.domain.model.alleria.TypeCPGender;
import com.telretra.app.domain.model.session.SessionInfo;

import java.util.Calendar;

public class CPLoginUserReqEntity {

    /**
     * Set only by the session-based constructor; the password-based one leaves it null.
     */
    private String dni;
    private String email;
    private String name;
    private String surname;
    /**
     * Kept by reference, so later changes to the caller's Calendar show up here.
     */
    private Calendar birthDate;
    private String enterprise;
    private TypeCPGender gender;
    private String instance;
    private String password;
    private String phone;
    private String subscription;

    /**
     * dni stays null here; enterprise, instance and subscription come from AlleRiaAttrs rather
     * than the caller. Adjacent String parameters compile silently if swapped.
     */
    public CPLoginUserReqEntity(String email, String name, String surname,
                                String phone, TypeCPGender gender, Calendar birthDate, String password) {

        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
        this.enterprise = AlleRiaAttrs.getEnterpriseValue();
        this.instance = AlleRiaAttrs.getInstanceValue();
        this.subscription = AlleRiaAttrs.getSubscriptionValue();
        this.password = password;

    }

    /**
     * dni, email and enterprise are read from SessionInfo at this moment and do not follow later
     * session changes; instance and subscription are never assigned here, so they stay null,
     * unlike in the other constructor.
     */
    public CPLoginUserReqEntity(String name, String surname, String phone,
                                TypeCPGender gender, Calendar birthDate) {

        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
        this.dni = SessionInfo.getInstance().getDni();
        this.email = SessionInfo.getInstance().getEmail();
        this.enterprise = SessionInfo.getInstance().getEnterprise();
        // Explicitly null, matching the field's default, so a request built this way carries no
        // password.
        this.password = null;

    }

    public Calendar getBirthDate() { return birthDate; }
    public String getDni() { return dni; }
    public String getEmail() { return email; }
    public String getEnterprise() { return enterprise; }
    public TypeCPGender getGender() { return gender; }
    public String getInstance() { return instance; }
    public String getName() { return name; }
    public String getPassword() { return password; }
    public String getPhone() { return phone; }
    public String getSubscription() { return subscription; }
    public String getSurname() { return surname; }

}
