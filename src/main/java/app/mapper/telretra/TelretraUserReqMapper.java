/*
 * Converts user request data in both directions between the network model and the domain entity,
 * and null in gives null out. Gender becomes a type through TypeTelretraGender.getTypeValue on the
 * way in and an id through getIdFromType on the way out. Birth date is parsed with
 * DateUtils.parseDisplayDateSafe inbound and formatted as dd/MM/yyyy outbound.
 */
package app.mapper.telretra;

import app.errors2.DateUtils;
import app.errors2.Mapper;

import com.telretra.app.data.network.model.telretra.request.TelretraLoginUserReqWSModel;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

import javax.inject.Inject;

public class TelretraUserReqMapper extends Mapper<TelretraLoginUserReqWSModel, TelretraUserReqEntity> {

    @Inject
    public TelretraUserReqMapper() {
    }

    @Override
    public TelretraUserReqEntity toDomain(TelretraLoginUserReqWSModel remote) {
        if (remote == null) {
            return null;
        } else {
            return new TelretraUserReqEntity(
                    remote.getDni(),
                    remote.getEmail(),
                    remote.getName(),
                    remote.getSurname(),
                    remote.getPhone(),
                    TypeTelretraGender.getTypeValue(remote.getGender()),
                    DateUtils.parseDisplayDateSafe(remote.getBirthDate())
            );
        }
    }

    @Override
    public TelretraLoginUserReqWSModel toRemote(TelretraUserReqEntity domain) {
        if (domain == null) {
            return null;
        } else {
            return new TelretraLoginUserReqWSModel(
                    domain.getDni(),
                    domain.getEmail(),
                    domain.getName(),
                    domain.getSurname(),
                    domain.getPhone(),
                    TypeTelretraGender.getIdFromType(domain.getGender()),
                    DateUtils.format2(domain.getBirthDate(), "dd/MM/yyyy")
            );
        }
    }

}
