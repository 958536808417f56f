/*
 * Builds the network request model for an email-and-password request from the domain entity,
 * copying the email and password as they are.
 */
package app.mapper.telretra;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.telretra.request.TelretraEmailPassReqWSModel;
import com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity;

import javax.inject.Inject;

public class TelretraEmailPassReqMapper extends Mapper<TelretraEmailPassReqWSModel, TelretraEmailPassReqEntity> {

    @Inject
    public TelretraEmailPassReqMapper() {
    }

    @Override
    public TelretraEmailPassReqEntity toDomain(TelretraEmailPassReqWSModel remote) {
        return null;
    }

    @Override
    public TelretraEmailPassReqWSModel toRemote(TelretraEmailPassReqEntity domain) {
        if (domain == null) {
            return null;
        } else {
            return new TelretraEmailPassReqWSModel(
                    domain.getEmail(),
                    domain.getPassword()
            );
        }
    }

}
