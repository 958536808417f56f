/*
 * Wraps a list of patient request entities; the list reference passed in is stored and returned
 * unchanged.
 */
package com.telretra.app.domain.model.norrorex.create;

import java.util.List;

public class ReqPatientsEntity {

    private final List<ReqPatientEntity> patients;

    public ReqPatientsEntity(List<ReqPatientEntity> patients) {
        this.patients = patients;
    }

    public List<ReqPatientEntity> getPatients() {
        return patients;
    }
}
