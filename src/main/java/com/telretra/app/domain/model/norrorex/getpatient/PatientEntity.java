/*
 * Read-only patient record: code, names, gender and plan enums, contact data and timestamps. All
 * fields are final and set once by the constructor, and getters return them directly. Gender and
 * plan arrive as enums, so any parsing of raw strings through TypePatientGender and
 * TypePatientPlan happens before construction.
 */
package com.telretra.app.domain.model.norrorex.getpatient;

import java.util.Calendar;

public class PatientEntity {

    private final String code;
    private final String firstName;
    private final String lastName;
    private final TypePatientGender gender;
    private final TypePatientPlan plan;
    /**
     * The Calendar references are final, but the Calendar objects stay mutable, and the getters
     * hand out these same instances.
     */
    private final Calendar birthDate;
    private final String email;
    private final String phone;
    private final Calendar createdAt;
    private final Calendar updatedAt;
    private final Calendar unsubscribedAt;

    /**
     * Stores every argument as given, with no null checks and no copies of the Calendar values.
     */
    public PatientEntity(
            String code,
            String firstName,
            String lastName,
            TypePatientGender gender,
            TypePatientPlan plan,
            Calendar birthDate,
            String email,
            String phone,
            Calendar createdAt,
            Calendar updatedAt,
            Calendar unsubscribedAt) {
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.plan = plan;
        this.birthDate = birthDate;
        this.email = email;
        this.phone = phone;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.unsubscribedAt = unsubscribedAt;
    }

    /**
     * Returns the stored instance, so changes made by the caller show up here too.
     */
    public Calendar getBirthDate() {
        return birthDate;
    }

    public String getCode() {
        return code;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public TypePatientGender getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public TypePatientPlan getPlan() {
        return plan;
    }

    public Calendar getUnsubscribedAt() {
        return unsubscribedAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }
}
