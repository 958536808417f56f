/*
 * Turns the network model of one URL entry in the login subscription configuration into its domain
 * entity, which holds a webview flag and the URL.
 */
package alleria.subscription;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubConfigItemUrlWSModel;
import com.telretra.app.domain.model.alleria.response.CPLoginSubConfigItemUrlEntity;

public class CPLoginSubConfigItemUrlMapper extends Mapper<CPLoginSubConfigItemUrlWSModel, CPLoginSubConfigItemUrlEntity> {

    @javax.inject.Inject
    public CPLoginSubConfigItemUrlMapper() {
    }

    @Override
    public CPLoginSubConfigItemUrlWSModel toRemote(CPLoginSubConfigItemUrlEntity entity) {
        return null;
    }

    @Override
    public CPLoginSubConfigItemUrlEntity toDomain(CPLoginSubConfigItemUrlWSModel remote) {
        if (remote == null) {
            return null;
        }
        // A null webview value becomes false, so a remote entry with webview null and url u maps
        // to (false, u); the URL is copied as is.
        return new CPLoginSubConfigItemUrlEntity(
                remote.getWebview() != null ? remote.getWebview() : false,
                remote.getUrl()
        );
    }
}
