/*
 * Maps an outgoing short login request from domain entity to network model, carrying only email
 * and instance, with no password.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.request.CPLoginShortReqWSModel;
import com.telretra.app.domain.model.alleria.request.CPLoginShortReqEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class CPLoginShortReqMapper extends Mapper<CPLoginShortReqWSModel, CPLoginShortReqEntity> {

    @Inject
    public CPLoginShortReqMapper() {
    }

    @Override
    public CPLoginShortReqWSModel toRemote(CPLoginShortReqEntity domain) {
        // Null input gives null output, so callers must not assume a model is always returned.
        if (domain == null) return null;

        return new CPLoginShortReqWSModel(domain.getEmail(),
                domain.getInstance());
    }


    @Override
    public CPLoginShortReqEntity toDomain(CPLoginShortReqWSModel remote) {
        return null;
    }
}
