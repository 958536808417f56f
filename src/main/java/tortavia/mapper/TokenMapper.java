/*
 * Turns the service's token response into its domain entity, keeping only the access token.
 */
package tortavia.mapper;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.tortavia.responses.DocTVGetTokenWSModel;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;

import javax.inject.Inject;

public class TokenMapper extends Mapper<DocTVGetTokenWSModel, DocTVGetTokenEntity> {

    @Inject
    public TokenMapper() {
    }

    @Override
    public DocTVGetTokenEntity toDomain(DocTVGetTokenWSModel remote) {
        // A null response maps to null. Otherwise the access token is copied across as it is.
        return remote == null ? null : new DocTVGetTokenEntity(remote.getAccessToken());
    }

    @Override
    public DocTVGetTokenWSModel toRemote(DocTVGetTokenEntity domain) {
        return null;
    }
}
