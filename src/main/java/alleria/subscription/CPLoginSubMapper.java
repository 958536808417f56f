/*
 * Maps the network login subscription response to its domain entity: the services value is copied
 * unchanged and the nested configuration goes through the injected configuration mapper.
 */
package alleria.subscription;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubWSModel;
import com.telretra.app.domain.model.alleria.response.CPLoginSubEntity;

public class CPLoginSubMapper extends Mapper<CPLoginSubWSModel, CPLoginSubEntity> {
    
    public CPLoginSubConfigMapper configMapper;

    @javax.inject.Inject
    public CPLoginSubMapper(CPLoginSubConfigMapper configMapper) {
        this.configMapper = configMapper;
    }

    @Override
    public CPLoginSubWSModel toRemote(CPLoginSubEntity entity) {
        return null;
    }

    @Override
    public CPLoginSubEntity toDomain(CPLoginSubWSModel remote) {
        if (remote == null) {
            return null;
        }
        // A response without a configuration still maps, leaving the configuration field null.
        return new CPLoginSubEntity(
                remote.getServices(),
                configMapper.toDomain(remote.getConfiguration())
        );
    }
}
