package app.norrorex.request;

import com.telretra.app.data.network.model.norrorex.create.ReqPatientsWSModel;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;

import app.errors2.Mapper;

import ye.a_2;

public class PatientsRequestMapper extends Mapper<ReqPatientsWSModel, ReqPatientsEntity> {

    public final PatientRequestMapper mapper;

    @a_2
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
        // Always null; only the request direction is supported.
        return null;
    }
}
