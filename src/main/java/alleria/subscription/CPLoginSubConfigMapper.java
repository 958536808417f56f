/*
 * Builds the domain login subscription configuration from its network model by handing each
 * section to an injected child mapper: four URL sections go to the URL mapper and two key sections
 * go to the keys mapper.
 */
package alleria.subscription;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubConfigWSModel;
import com.telretra.app.domain.model.alleria.response.CPLoginSubConfigEntity;

public class CPLoginSubConfigMapper extends Mapper<CPLoginSubConfigWSModel, CPLoginSubConfigEntity> {

    public final CPLoginSubConfigItemKeysMapper keysMapper;
    public final CPLoginSubConfigItemUrlMapper urlMapper;

    @javax.inject.Inject
    public CPLoginSubConfigMapper(CPLoginSubConfigItemKeysMapper keysMapper,
                                  CPLoginSubConfigItemUrlMapper urlMapper) {
        this.keysMapper = keysMapper;
        this.urlMapper = urlMapper;
    }

    @Override
    public CPLoginSubConfigWSModel toRemote(CPLoginSubConfigEntity entity) {
        return null;
    }

    @Override
    public CPLoginSubConfigEntity toDomain(CPLoginSubConfigWSModel remote) {
        if (remote == null) {
            return null;
        }
        // The argument order must match the entity constructor; a section absent from the response
        // becomes a null field, since both child mappers return null for null input.
        return new CPLoginSubConfigEntity(
                urlMapper.toDomain(remote.getWellnessTips()),
                urlMapper.toDomain(remote.geteCommerce()),
                urlMapper.toDomain(remote.getSport()),
                urlMapper.toDomain(remote.getPhysiotherapy()),
                keysMapper.toDomain(remote.getNorrorex()),
                keysMapper.toDomain(remote.getTortavia())
        );
    }
}
