/*
 * Turns a login response into a TelretraLoginEntity by handing its subscription part to
 * SubscriptionMapper and its user part to TelretraLoginUserMapper, both supplied by injection.
 */
package app.mapper.telretra;

import app.errors2.Mapper;
import app.mapper.subscription.SubscriptionMapper;

import com.telretra.app.data.network.model.silexapi.response.TelretraLoginWSModel;
import com.telretra.app.domain.model.telretra.response.TelretraLoginEntity;

import javax.inject.Inject;

public class TelretraLoginMapper extends Mapper<TelretraLoginWSModel, TelretraLoginEntity> {

    public final SubscriptionMapper subscriptionMapper;
    public final TelretraLoginUserMapper userMapper;

    @Inject
    public TelretraLoginMapper(SubscriptionMapper subscriptionMapper,
                            TelretraLoginUserMapper userMapper) {
        this.subscriptionMapper = subscriptionMapper;
        this.userMapper = userMapper;
    }

    @Override
    public TelretraLoginEntity toDomain(TelretraLoginWSModel remote) {
        // A null response gives null without calling either delegate.
        if (remote == null) {
            return null;
        } else {
            // A null user inside a non-null response becomes a null user in the entity, since
            // TelretraLoginUserMapper returns null for null input.
            return new TelretraLoginEntity(
                    subscriptionMapper.toDomain(remote.getSubscription()),
                    userMapper.toDomain(remote.getUser())
            );
        }
    }

    @Override
    public TelretraLoginWSModel toRemote(TelretraLoginEntity domain) {
        return null;
    }

}
