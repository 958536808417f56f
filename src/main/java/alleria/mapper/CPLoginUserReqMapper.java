/*
 * Maps a domain user request into its network model. It copies the personal and account fields
 * without any password, and converts gender and birth date into wire formats.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.request.CPLoginUserReqWSModel;
import com.telretra.app.domain.model.alleria.TypeCPGender;
import com.telretra.app.domain.model.alleria.request.CPLoginUserReqEntity;

import app.errors2.DateUtils;
import app.errors2.Mapper;

import javax.inject.Inject;

public class CPLoginUserReqMapper extends Mapper<CPLoginUserReqWSModel, CPLoginUserReqEntity> {

    @Inject
    public CPLoginUserReqMapper() {
    }

    @Override
    public CPLoginUserReqWSModel toRemote(CPLoginUserReqEntity domain) {
        // A null entity yields a null model.
        if (domain == null) return null;
        // Gender goes through TypeCPGender.getIdFromType rather than a direct getId call, so how a
        // null gender is handled rests on that helper. The birth date is written day-first as
        // dd/MM/yyyy, and argument order must match the model constructor.
        return new CPLoginUserReqWSModel(domain.getDni(),
                domain.getEmail(),
                domain.getName(),
                domain.getSurname(),
                domain.getPhone(),
                TypeCPGender.getIdFromType(domain.getGender()),
                DateUtils.format2(domain.getBirthDate(),
                        "dd/MM/yyyy"),
                domain.getEnterprise(),
                domain.getInstance(),
                domain.getSubscription());
    }


    @Override
    public CPLoginUserReqEntity toDomain(CPLoginUserReqWSModel remote) {
        return null;
    }
}
