/*
 * Immutable domain request for creating a patient, with gender and plan typed as TypePatientGender
 * and TypePatientPlan rather than strings.
 */
package com.telretra.app.domain.model.norrorex.create;

import com.telretra.app.domain.model.norrorex.getpatient.TypePatientGender;
import com.telretra.app.domain.model.norrorex.getpatient.TypePatientPlan;

public class ReqPatientEntity {

    private final String code;
    private final String firstName;
    private final String lastName;
    private final TypePatientGender gender;
    private final String birthDate;
    private final String email;
    private final String phone;
    private final TypePatientPlan plan;

    /**
     * Plan is the last parameter here but fifth in ReqPatientWSModel, so mapping between the two
     * must match fields by name, not position. The constructor validates nothing, so null or empty
     * values pass through.
     */
    public ReqPatientEntity(String code, String firstName, String lastName, TypePatientGender gender,
                            String birthDate, String email, String phone, TypePatientPlan plan) {
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.email = email;
        this.phone = phone;
        this.plan = plan;
    }

    public String getCode() { return code; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public TypePatientGender getGender() { return gender; }
    public String getBirthDate() { return birthDate; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public TypePatientPlan getPlan() { return plan; }
}
