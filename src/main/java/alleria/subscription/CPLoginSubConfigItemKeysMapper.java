/*
 * Turns the network model of one keys entry in the login subscription configuration into its
 * domain entity, copying the external management value, client id and secret unchanged.
 */
package alleria.subscription;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubConfigItemKeysWSModel;
import com.telretra.app.domain.model.alleria.response.CPLoginSubConfigItemKeysEntity;

public class CPLoginSubConfigItemKeysMapper extends Mapper<CPLoginSubConfigItemKeysWSModel, CPLoginSubConfigItemKeysEntity> {

    @javax.inject.Inject
    public CPLoginSubConfigItemKeysMapper() {
    }

    @Override
    public CPLoginSubConfigItemKeysWSModel toRemote(CPLoginSubConfigItemKeysEntity entity) {
        return null;
    }

    @Override
    public CPLoginSubConfigItemKeysEntity toDomain(CPLoginSubConfigItemKeysWSModel remote) {
        // A missing entry maps to null, so the configuration mapper can pass absent sections
        // straight through.
        if (remote == null) {
            return null;
        }
        return new CPLoginSubConfigItemKeysEntity(
                remote.getExternalManagement(),
                remote.getClientid(),
                remote.getSecret()
        );
    }
}
