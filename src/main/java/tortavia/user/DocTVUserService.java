package tortavia.user;

import bd.b0_2;
import bd.c_2;

import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

/**
 * removeUser and validateUser return c_2. The other methods return b0_2 of a domain entity.
 */
public interface DocTVUserService 
{
  b0_2<DocTVUserEntity> getUser(String idUser);
  c_2 removeUser(String idUser);
  c_2 validateUser(AddUserReqEntity entity);
  b0_2<DocTVAddUserEntity> addUser(AddUserReqEntity entity);
  b0_2<DocTVGetOtacEntity> getUserOtac(String idUser);
}
