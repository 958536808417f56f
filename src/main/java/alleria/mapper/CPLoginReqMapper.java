/*
 * Maps an outgoing domain login request to its network model, copying email, instance and password
 * across in that order.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.request.CPLoginReqWSModel;
import com.telretra.app.domain.model.alleria.request.CPLoginReqEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class CPLoginReqMapper extends Mapper<CPLoginReqWSModel, CPLoginReqEntity> {

    @Inject
    public CPLoginReqMapper() {
    }

    @Override
    public CPLoginReqWSModel toRemote(CPLoginReqEntity domain) {
        // A null request yields null instead of a model, so no empty payload is built.
        if (domain == null) return null;

        return new CPLoginReqWSModel(domain.getEmail(),
                domain.getInstance(),
                domain.getPassword());
    }

    @Override
    public CPLoginReqEntity toDomain(CPLoginReqWSModel remote) {
        return null;
    }
}
