/*
 * Reactive account operations that take domain request entities. Checks, validation, sending and
 * logout are Completables that signal only success or error. The two logins and getLoginUser emit
 * one entity through a Single, and getUser emits through an Observable.
 */
package api;

import com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The telretra API: the account of an e-mail, its session and its user.
 */
public interface EmailService {
    Completable checkEmail(TelretraEmailReqEntity email);

    /**
     * The two login overloads are chosen by argument type: the e-mail entity yields the login
     * user, and the e-mail-and-password entity yields a TelretraLoginEntity.
     */
    Single<TelretraLoginUserEntity> login(TelretraEmailReqEntity email);

    Single<TelretraLoginEntity> login(TelretraEmailPassReqEntity credentials);

    Completable logout(TelretraEmailReqEntity email);

    Single<TelretraLoginUserEntity> getLoginUser(TelretraEmailReqEntity email);

    Completable validateEmail(TelretraEmailReqEntity email);

    Observable<TelretraLoginUserEntity> getUser(TelretraUserReqEntity user);

    Completable sendEmail(TelretraEmailReqEntity email);
}
