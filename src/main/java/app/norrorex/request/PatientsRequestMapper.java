/*
 * Converts a domain entity holding a list of patients into the network request model by handing
 * the list to the injected single-patient mapper's toRemoteList. A null entity gives null, and
 * only this direction is mapped.
 */
package app.norrorex.request;

import com.telretra.app.data.network.model.norrorex.create.ReqPatientsWSModel;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class PatientsRequestMapper extends Mapper<ReqPatientsWSModel, ReqPatientsEntity> {

    public final PatientRequestMapper mapper;

    @Inject
    public PatientsRequestMapper(PatientRequestMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public ReqPatientsWSModel toRemote(ReqPatientsEntity entity) {
        if (entity == null) {
            return null;
        }

        ReqPatientsWSModel baseResponse = new ReqPatientsWSModel(
                mapper.toRemoteList(entity.getPatients())
        );
        return baseResponse;
    }

    @Override
    public ReqPatientsEntity toDomain(ReqPatientsWSModel model) {
        return null;
    }
}
