/*
 * Holds the user record from a login response: server id and code, profile fields, enterprise,
 * instance and subscription tags, and password, all fixed at construction. getFullName derives a
 * display name from the name and surname fields.
 */
package com.telretra.app.domain.model.alleria.response;

import com.telretra.app.domain.model.alleria.TypeCPGender;

import java.util.Calendar;

public class CPLoginUserEntity {

    private long id;
    private String code;

    private String dni;
    private String email;
    private String name;
    private String surname;
    /**
     * Kept by reference, so any change to the Calendar passed in also changes this record.
     */
    private Calendar birthDate;
    private String enterprise;
    private TypeCPGender gender;
    private String instance;
    private String password;
    private String phone;
    private String subscription;

    /**
     * Parameter order is id, code, dni, email, name, surname, phone, gender, birthDate,
     * enterprise, instance, subscription, password; runs of adjacent String parameters compile
     * silently if swapped.
     */
    public CPLoginUserEntity(long id, String code, String dni, String email, String name,
                             String surname, String phone, TypeCPGender gender,
                             Calendar birthDate, String enterprise,    String instance, String subscription, String password) {
        this.id = id;
        this.code = code;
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
    }

    public Calendar getBirthDate() { return birthDate; }
    public String getCode() { return code; }
    public String getDni() { return dni; }
    public String getEmail() { return email; }
    public String getEnterprise() { return enterprise; }
    /**
     * A value counts as present only if non-null and non-empty. Name "A" with surname "B" gives "A
     * B"; name "A" with surname null gives "A". If the name is absent, the surname is returned as
     * is, so it may be null or "".
     */
    public String getFullName() {

        boolean isName = (name!= null && !name.isEmpty());
        boolean isSurname = (surname != null && !surname.isEmpty());

        if      (isName && isSurname) return (name + " " + surname);
        else if (isName) return name;
        else return surname;
    }
    public TypeCPGender getGender() { return gender; }
    public long getId() { return id; }
    public String getInstance() { return instance; }
    public String getName() { return name; }
    public String getPassword() { return password; }
    public String getPhone() { return phone; }
    public String getSubscription() { return subscription; }
    public String getSurname() { return surname; }

}
