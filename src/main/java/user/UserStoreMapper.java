/*
 * Copies fields one by one between network UserStoreData and domain UserStoreEntity, returning
 * null for null input in both directions.
 */
package user;

import com.telretra.app.data.network.model.user.UserStoreData;
import com.telretra.app.domain.model.user.UserStoreEntity;

import app.errors2.Mapper;

import javax.inject.Inject;

public class UserStoreMapper extends Mapper<UserStoreData, UserStoreEntity> {

  /**
   * A no-argument injectable constructor, so Dagger can create the mapper without supplying
   * anything.
   */
  @Inject
  public UserStoreMapper() {
  }

  @Override
  public UserStoreData toRemote(UserStoreEntity entity) {
    if (entity != null) {
      return new UserStoreData(entity.getFirstName(), entity.getLastName(),
          entity.getCompany(), entity.getAge(), entity.getEmail());
    }
    return null;
  }

  @Override
  public UserStoreEntity toDomain(UserStoreData remote) {
    if (remote != null) {
      // The arguments are passed in age-then-company order, whereas toRemote passes company before
      // age.
      return new UserStoreEntity(remote.getFirstName(), remote.getLastName(),
          remote.getAge(), remote.getCompany(), remote.getEmail());
    }
    return null;
  }

}
