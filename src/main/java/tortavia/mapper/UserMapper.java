/*
 * Turns the service's user record into its domain entity, copying each field with no conversion.
 */
package tortavia.mapper;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.tortavia.responses.DocTVUserWSModel;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

import javax.inject.Inject;

public class UserMapper extends Mapper<DocTVUserWSModel, DocTVUserEntity> {

    @Inject
    public UserMapper() {
    }

    @Override
    public DocTVUserEntity toDomain(DocTVUserWSModel remote) {
        // Null maps to null. The six values go in constructor order: identification, email, name,
        // surname, birth date, creation date. Both sides must keep that order.
        return remote == null ? null : new DocTVUserEntity(remote.getIdentification(), remote.getEmail(), remote.getName(),
                remote.getSurname(), remote.getBirthDate(), remote.getCreatedOn());
    }

    @Override
    public DocTVUserWSModel toRemote(DocTVUserEntity domain) {
        return null;
    }
}
