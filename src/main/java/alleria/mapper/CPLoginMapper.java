/*
 * Converts a network login response into the domain login entity. The nested user and subscription
 * objects go to the two injected mappers, and the token is copied straight across.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.response.CPLoginWSModel;
import com.telretra.app.domain.model.alleria.response.CPLoginEntity;

import app.errors2.Mapper;

import alleria.subscription.CPLoginSubMapper;

import javax.inject.Inject;

public class CPLoginMapper extends Mapper<CPLoginWSModel, CPLoginEntity> {


    private CPLoginUserMapper userMapper;
    private CPLoginSubMapper subscriptionMapper;

    @Inject
    public CPLoginMapper(CPLoginUserMapper userMapper, CPLoginSubMapper subscriptionMapper) {
        this.userMapper = userMapper;
        this.subscriptionMapper = subscriptionMapper;
    }

	@Override
	public CPLoginWSModel toRemote(CPLoginEntity domain) {
		return null;
	}

	@Override
	public CPLoginEntity toDomain(CPLoginWSModel remote) {
        // A null response maps to null rather than to an entity, so callers must check the result
        // before use.
        if (remote == null) return null;

        return new CPLoginEntity(userMapper.toDomain(remote.getUser()), remote.getToken(),
                subscriptionMapper.toDomain(remote.getSubscription()));

    }
}
