/*
 * The Observable methods emit entities from the service. createUser and checkUser return
 * Completable, so they report only success or failure. idUser keys each per-user call, and
 * AddUserReqEntity carries the data for both createUser and addUser.
 */
package tortavia;

import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The TortaVia (DocTV) service as the screens use it: the token and the user's calls.
 */
public interface TortaViaRepository {
    Observable<DocTVGetTokenEntity> getToken();
    Observable<DocTVUserEntity> getUser(String idUser);
    Observable<DocTVAddUserEntity> addUser(AddUserReqEntity entity);
    Completable createUser(AddUserReqEntity entity);
    Observable<DocTVGetOtacEntity> getOtac(String idUser);
    Completable checkUser(String idUser);
}
