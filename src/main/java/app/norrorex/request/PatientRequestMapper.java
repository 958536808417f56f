/*
 * Converts a patient-creation domain entity into the request model sent over the network; a null
 * entity gives null. Only the toRemote direction is mapped. Code, names, birth date, email and
 * phone are copied as they are, while gender and plan are reduced to their id and value.
 */
package app.norrorex.request;

import com.telretra.app.data.network.model.norrorex.create.ReqPatientWSModel;
import com.telretra.app.domain.model.norrorex.create.ReqPatientEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class PatientRequestMapper extends Mapper<ReqPatientWSModel, ReqPatientEntity> {

    @Inject
    public PatientRequestMapper() {
    }

    @Override
    public ReqPatientWSModel toRemote(ReqPatientEntity entity) {
        if (entity == null) {
            return null;
        }

        // When gender is unset it falls back to "male". A missing plan, like every other missing
        // field, is passed on as null.
        ReqPatientWSModel baseResponse = new ReqPatientWSModel(
                entity.getCode(),
                entity.getFirstName() != null ? entity.getFirstName() : null,
                entity.getLastName() != null ? entity.getLastName() : null,
                entity.getGender() != null ? entity.getGender().getId() : "male",
                entity.getPlan() != null ? entity.getPlan().getValue() : null,
                entity.getBirthDate() != null ? entity.getBirthDate() : null,
                entity.getEmail() != null ? entity.getEmail() : null,
                entity.getPhone() != null ? entity.getPhone() : null
        );
        return baseResponse;
    }

    @Override
    public ReqPatientEntity toDomain(ReqPatientWSModel model) {
        return null;
    }
}
