/*
 * Holds sign-up data for a user registering with a code: identity and contact details, gender,
 * birth date, password and promo code, plus the tags fixed by AlleRiaAttrs. No setters exist, so
 * every field is fixed at construction.
 */
package com.telretra.app.domain.model.alleria.request;

import com.telretra.app.domain.model.alleria.AlleRiaAttrs;
import com.telretra.app.domain.model.alleria.TypeCPGender;

import java.util.Calendar;

public class CPLoginUserCodeReqEntity {

    private String dni;
    private String email;
    private String name;
    private String surname;
    /**
     * Stored by reference without a copy; Calendar is mutable, so a caller that changes its
     * Calendar afterwards changes the date this request carries.
     */
    private Calendar birthDate;
    private String enterprise;
    private TypeCPGender gender;
    private String instance;
    private String password;
    private String phone;
    private String subscription;
    /**
     * Stored as passed; nothing here checks for null or empty.
     */
    private String promoCode;

    /**
     * Parameter order is dni, email, name, surname, phone, gender, birthDate, password, promoCode;
     * the String parameters are adjacent, so swapping any two compiles silently.
     */
    public CPLoginUserCodeReqEntity(String dni, String email, String name,
                                    String surname, String phone, TypeCPGender gender,
                                    Calendar birthDate, String password, String promoCode) {

        this.dni = dni;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
        // enterprise, instance and subscription are never taken from the caller: they are the
        // AlleRiaAttrs constants, the instance following the build flavor.
        this.enterprise = AlleRiaAttrs.getEnterpriseValue();
        this.instance = AlleRiaAttrs.getInstanceValue();
        this.subscription = AlleRiaAttrs.getSubscriptionValue();
        this.password = password;
        this.promoCode = promoCode;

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
    public String getPromoCode() { return promoCode; }
    public String getSubscription() { return subscription; }
    public String getSurname() { return surname; }

}
