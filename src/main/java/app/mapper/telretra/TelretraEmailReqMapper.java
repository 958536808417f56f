/*
 * Builds the network request model that carries only an email, taken from the domain entity.
 */
package app.mapper.telretra;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.telretra.request.TelretraEmailReqWSModel;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

import javax.inject.Inject;

public class TelretraEmailReqMapper extends Mapper<TelretraEmailReqWSModel, TelretraEmailReqEntity> {

    @Inject
    public TelretraEmailReqMapper() {
    }

    @Override
    public TelretraEmailReqEntity toDomain(TelretraEmailReqWSModel remote) {
        return null;
    }

    @Override
    public TelretraEmailReqWSModel toRemote(TelretraEmailReqEntity domain) {
        // A null domain entity gives a null model instead of one built from a missing email.
        if (domain == null) {
            return null;
        } else {
            return new TelretraEmailReqWSModel(domain.getEmail());
        }
    }

}
