/*
 * Maps a domain user-code request into its network model. It copies the personal and account
 * fields, password and promo code, and turns gender into its id and birth date into text.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.request.CPLoginUserCodeReqWSModel;
import com.telretra.app.domain.model.alleria.request.CPLoginUserCodeReqEntity;

import app.errors2.DateUtils;
import app.errors2.Mapper;

import javax.inject.Inject;

public class CPLoginUserCodeReqMapper extends Mapper<CPLoginUserCodeReqWSModel, CPLoginUserCodeReqEntity> {

    @Inject
    public CPLoginUserCodeReqMapper() {
    }

    @Override
    public CPLoginUserCodeReqWSModel toRemote(CPLoginUserCodeReqEntity domain) {
        // Null input returns null; gender must be non-null, since its id is read without a check.
        if (domain == null) return null;

        // Argument order must match the model constructor; the birth date becomes a day-first
        // dd/MM/yyyy string.
        return new CPLoginUserCodeReqWSModel(domain.getDni(),
                domain.getEmail(),
                domain.getName(),
                domain.getSurname(),
                domain.getPhone(),
                domain.getGender().getId(),
                DateUtils.format2(domain.getBirthDate(),
                        "dd/MM/yyyy"),
                domain.getEnterprise(),
                domain.getInstance(),
                domain.getSubscription(),
                domain.getPassword(),
                domain.getPromoCode());
    }


    @Override
    public CPLoginUserCodeReqEntity toDomain(CPLoginUserCodeReqWSModel remote) {
        return null;
    }
}
