/*
 * Turns the service's otac response into its domain entity, carrying over only the otac value.
 */
package tortavia.mapper;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.tortavia.responses.DocTVGetOtacWSModel;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;

import javax.inject.Inject;

public class OtacMapper extends Mapper<DocTVGetOtacWSModel, DocTVGetOtacEntity> {

    @Inject
    public OtacMapper() {
    }

    @Override
    public DocTVGetOtacEntity toDomain(DocTVGetOtacWSModel remote) {
        // Null in gives null out, so a missing response reaches the caller as a null entity.
        return remote == null ? null : new DocTVGetOtacEntity(remote.getOtac());
    }

    @Override
    public DocTVGetOtacWSModel toRemote(DocTVGetOtacEntity domain) {
        return null;
    }
}
