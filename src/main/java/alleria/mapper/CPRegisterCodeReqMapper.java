/*
 * Maps an outgoing domain register-code request to its network model, copying code, email and
 * instance in the constructor's order.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.request.CPRegisterCodeReqWSModel;
import com.telretra.app.domain.model.alleria.request.CPRegisterCodeReqEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class CPRegisterCodeReqMapper extends Mapper<CPRegisterCodeReqWSModel, CPRegisterCodeReqEntity> {

    @Inject
    public CPRegisterCodeReqMapper() {
    }

    @Override
    public CPRegisterCodeReqWSModel toRemote(CPRegisterCodeReqEntity domain) {
        // Null input yields null, so no request model is created for a missing entity.
        if (domain == null) return null;
        return new CPRegisterCodeReqWSModel(domain.getCode(),
                domain.getEmail(),
                domain.getInstance());
    }

    @Override
    public CPRegisterCodeReqEntity toDomain(CPRegisterCodeReqWSModel remote) {
        return null;
    }
}
