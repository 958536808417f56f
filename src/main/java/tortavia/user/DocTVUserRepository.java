/*
 * Implements the user service on top of AuthApi, fetched from the service provider on every call.
 * Any error from a call becomes an app error tagged with that endpoint's ApiService value. Calls
 * that return data then map the remote response to a domain entity. Requests that carry an
 * add-user entity first convert it to the remote form with the request mapper.
 */
package tortavia.user;

import io.reactivex.Observable;
import io.reactivex.Completable;

import api.AuthApi;
import app.tortavia.AddUserReqMapper;
import app.error.ApiService;
import app.error.ObservableErrorMapper;
import app.error.SingleErrorMapper;
import app.errors2.ErrorMapper;

import tortavia.mapper.AddUserMapper;
import tortavia.mapper.OtacMapper;
import tortavia.mapper.UserMapper;

import network.ServiceProvider;

import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

import javax.inject.Inject;

public class DocTVUserRepository implements DocTVUserService {

  public final ServiceProvider apiProvider;
  public final ErrorMapper scheduler;
  public final AddUserReqMapper requestMapper;
  public final AddUserMapper addUserMapper;
  public final UserMapper userMapper;
  public final OtacMapper otacMapper;

  @Inject
  public DocTVUserRepository(ServiceProvider apiProvider,
      ErrorMapper scheduler,
      AddUserReqMapper requestMapper,
      AddUserMapper addUserMapper,
      UserMapper userMapper,
      OtacMapper otacMapper) {
    this.apiProvider = apiProvider;
    this.scheduler = scheduler;
    this.requestMapper = requestMapper;
    this.addUserMapper = addUserMapper;
    this.userMapper = userMapper;
    this.otacMapper = otacMapper;
  }

  @Override
  public Observable<DocTVUserEntity> getUser(String idUser){
    // Error mapping sits before map, so only remote failures get the TORTAVIA_GET_USER tag; an
    // error thrown inside userMapper passes through unchanged.
    return apiProvider.getService(AuthApi.class)
        .getUser(idUser)
        .onErrorResumeNext(new ObservableErrorMapper<>(ApiService.TORTAVIA_GET_USER))
        .map(userMapper::toDomain);
  }

  @Override
  public Completable removeUser(String idUser){
    // The Completable uses a SingleErrorMapper, tagged with the permanent-removal endpoint.
    return apiProvider.getService(AuthApi.class)
        .removeUser(idUser)
        .onErrorResumeNext(new SingleErrorMapper(ApiService.TORTAVIA_REMOVE_USER_PERMANENTLY));
  }

  @Override
  public Completable validateUser(AddUserReqEntity entity) {
    // Sends the same remote request form as addUser, but completes without a value.
    return apiProvider.getService(AuthApi.class)
        .validateUser(requestMapper.toRemote(entity))
        .onErrorResumeNext(new SingleErrorMapper(ApiService.TORTAVIA_VALIDATE_USER));
  }

  @Override
  public Observable<DocTVAddUserEntity> addUser(AddUserReqEntity entity) {
    // Same order as getUser: failures are tagged TORTAVIA_ADD_USER first, and then the response is
    // mapped to the domain entity.
    return apiProvider.getService(AuthApi.class)
        .addUser(requestMapper.toRemote(entity))
        .onErrorResumeNext(new ObservableErrorMapper<>(ApiService.TORTAVIA_ADD_USER))
        .map(addUserMapper::toDomain);
  }

  @Override public Observable<DocTVGetOtacEntity> getUserOtac(String idUser) {
    // Errors are tagged TORTAVIA_GET_USER_OTAC before otacMapper converts the remote response.
    return apiProvider.getService(AuthApi.class)
        .getUserOtac(idUser)
        .onErrorResumeNext(new ObservableErrorMapper<>(
            ApiService.TORTAVIA_GET_USER_OTAC)).map(otacMapper::toDomain);
  }
}
