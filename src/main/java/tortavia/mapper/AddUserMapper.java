/*
 * Turns the service's add-user response into its domain entity, keeping only its id.
 */
package tortavia.mapper;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.tortavia.responses.DocTVAddUserWSModel;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;

import javax.inject.Inject;

public class AddUserMapper extends Mapper<DocTVAddUserWSModel, DocTVAddUserEntity> {

    @Inject
    public AddUserMapper() {
    }

    @Override
    public DocTVAddUserEntity toDomain(DocTVAddUserWSModel remote) {
        // A null response maps to a null entity rather than throwing, so callers must allow null.
        return remote == null ? null : new DocTVAddUserEntity(remote.getId());
    }

    @Override
    public DocTVAddUserWSModel toRemote(DocTVAddUserEntity domain) {
        return null;
    }
}
