/*
 * Passes each call straight to one collaborator and returns its stream unchanged: getToken goes to
 * the token source, and every other method goes to the user service. Nothing is cached, combined
 * or retried here, so errors and scheduling are whatever those services produce.
 */
package tortavia;

import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import tortavia.token.DocTvTokenSource;
import tortavia.user.DocTVUserService;

/**
 * TortaViaRepository over the token source and the user service. A new user is validated before it
 * is added; checking a user whose add failed removes it, so that it can be added again.
 */
public class Source2 implements TortaViaRepository {
    public final DocTvTokenSource tokenSource;
    public final DocTVUserService userService;

    @Inject
    public Source2(DocTvTokenSource tokenSource, DocTVUserService userService) {
        this.tokenSource = tokenSource;
        this.userService = userService;
    }

    @Override
    public Observable<DocTVGetTokenEntity> getToken() {
        return tokenSource.getToken();
    }

    @Override
    public Observable<DocTVUserEntity> getUser(String idUser) {
        return userService.getUser(idUser);
    }

    @Override
    public Observable<DocTVAddUserEntity> addUser(AddUserReqEntity entity) {
        return userService.addUser(entity);
    }

    /**
     * Only validates. Adding is a separate addUser call, made once this completes.
     */
    @Override
    public Completable createUser(AddUserReqEntity entity) {
        return userService.validateUser(entity);
    }

    @Override
    public Observable<DocTVGetOtacEntity> getOtac(String idUser) {
        return userService.getUserOtac(idUser);
    }

    /**
     * Emits no data, only completion or the error that removeUser reports.
     */
    @Override
    public Completable checkUser(String idUser) {
        return userService.removeUser(idUser);
    }
}
