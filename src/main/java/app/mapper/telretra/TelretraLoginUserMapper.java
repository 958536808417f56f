package app.mapper.telretra;

import app.errors2.DateUtils;
import app.errors2.Mapper;

import com.telretra.app.data.network.model.silexapi.response.TelretraLoginUserWSModel;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import javax.inject.Inject;

/**
 * Maps the user part of the login response into the domain entity. Argument order must match the
 * TelretraLoginUserEntity constructor.
 */
public class TelretraLoginUserMapper extends Mapper<TelretraLoginUserWSModel, TelretraLoginUserEntity> {

    @Inject
    public TelretraLoginUserMapper() {
    }

    @Override
    public TelretraLoginUserEntity toDomain(TelretraLoginUserWSModel remote) {
        // Null input gives null, and TelretraLoginMapper passes the result straight into its
        // entity, so a missing user stays null there.
        if (remote == null) {
            return null;
        } else {
            // Compared with TelretraUserReqMapper, this adds code first, then enterprise and
            // creation date last.
            return new TelretraLoginUserEntity(
                    remote.getCode(),
                    remote.getDni(),
                    remote.getEmail(),
                    remote.getName(),
                    remote.getSurname(),
                    remote.getPhone(),
                    TypeTelretraGender.getTypeValue(remote.getGender()),
                    DateUtils.parseDisplayDateSafe(remote.getBirthDate()),
                    remote.getEnterprise(),
                    remote.getCreationDate()
            );
        }
    }

    @Override
    public TelretraLoginUserWSModel toRemote(TelretraLoginUserEntity domain) {
        return null;
    }

}
