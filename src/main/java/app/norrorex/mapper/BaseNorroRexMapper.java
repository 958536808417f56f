/*
 * Converts the network model into the domain entity by copying its message alone; a null model
 * yields null.
 */
package app.norrorex.mapper;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.norrorex.common.BaseNorroRexWSModel;
import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;

public class BaseNorroRexMapper extends Mapper<BaseNorroRexWSModel, BaseNorroRexEntity> {

    @Override
    public BaseNorroRexWSModel toRemote(BaseNorroRexEntity entity) {
        return null;
    }

    @Override
    public BaseNorroRexEntity toDomain(BaseNorroRexWSModel wsModel) {
        if (wsModel == null) return null;

        return new BaseNorroRexEntity(wsModel.getMessage());
    }

    /**
     * Injectable no-argument constructor so the dependency graph can create the mapper.
     */
    @javax.inject.Inject
    public BaseNorroRexMapper() {
    }
}
