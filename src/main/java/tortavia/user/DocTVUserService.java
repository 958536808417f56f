/*
 * Contract for user operations against the remote auth API. It fetches, removes, validates and
 * adds a user, and fetches a user's otac. Each call is addressed either by a user id string or by
 * an add-user request entity.
 */
package tortavia.user;

import io.reactivex.Observable;
import io.reactivex.Completable;

import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

/**
 * removeUser and validateUser return Completable. The other methods return Observable of a domain entity.
 */
public interface DocTVUserService 
{
  Observable<DocTVUserEntity> getUser(String idUser);
  Completable removeUser(String idUser);
  Completable validateUser(AddUserReqEntity entity);
  Observable<DocTVAddUserEntity> addUser(AddUserReqEntity entity);
  Observable<DocTVGetOtacEntity> getUserOtac(String idUser);
}
