/*
 * Wraps a list of patient models under the patients JSON key.
 */
package com.telretra.app.data.network.model.norrorex.create;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqPatientsWSModel {

    @SerializedName("patients")
    private List<ReqPatientWSModel> patients;

    /**
     * The list reference is stored as given, not copied, so changes to it before serialization
     * appear in the output.
     */
    public ReqPatientsWSModel(List<ReqPatientWSModel> patients) {
        this.patients = patients;
    }

    public List<ReqPatientWSModel> getPatients() {
        return patients;
    }
}
