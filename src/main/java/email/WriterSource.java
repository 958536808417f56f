/*
 * Implements the email service over SilexAuthApi. Each method turns its domain request into the
 * remote shape with one of the request mappers, makes the call, maps any reply body to a domain
 * entity, and sends errors through an error mapper tagged TELRETRA_API. The mappers are created
 * once per instance and shared by all calls. Completable methods use SingleErrorMapper, Single
 * methods use MaybeErrorMapper, and the single Observable method uses ObservableErrorMapper.
 */
package email;

import com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import api.EmailService;
import api.SilexAuthApi;
import app.error.ApiService;
import app.error.MaybeErrorMapper;
import app.error.ObservableErrorMapper;
import app.error.SingleErrorMapper;
import app.mapper.subscription.SubscriptionMapper;
import app.mapper.telretra.TelretraEmailPassReqMapper;
import app.mapper.telretra.TelretraEmailReqMapper;
import app.mapper.telretra.TelretraLoginMapper;
import app.mapper.telretra.TelretraLoginUserMapper;
import app.mapper.telretra.TelretraUserReqMapper;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The telretra API repository: requests go through SilexAuthApi, answers come back as entities and
 * failures as the AppException of the TELRETRA_API table.
 */
public class WriterSource implements EmailService {

    /**
     * Every call in this class goes through this one API client; the class holds no other state
     * besides the stateless-looking mappers.
     */
    public final SilexAuthApi api;
    public final TelretraEmailReqMapper emailMapper = new TelretraEmailReqMapper();
    public final TelretraEmailPassReqMapper credentialsMapper = new TelretraEmailPassReqMapper();
    public final TelretraUserReqMapper userReqMapper = new TelretraUserReqMapper();
    public final TelretraLoginUserMapper userMapper = new TelretraLoginUserMapper();
    /**
     * Built with the same userMapper instance the user-returning calls use, so the user part of a
     * login answer is mapped the same way as a standalone user answer.
     */
    public final TelretraLoginMapper loginMapper = new TelretraLoginMapper(new SubscriptionMapper(), userMapper);

    public WriterSource(SilexAuthApi api) {
        this.api = api;
    }

    @Override
    public Completable checkEmail(TelretraEmailReqEntity email) {
        // No body is mapped: the Completable only signals completion, or fails with the mapped
        // error.
        return api.checkEmail(emailMapper.toRemote(email))
                .onErrorResumeNext(new SingleErrorMapper(ApiService.TELRETRA_API));
    }

    @Override
    public Single<TelretraLoginUserEntity> login(TelretraEmailReqEntity email) {
        // The email-only login maps its answer to a user entity, while the credentials login below
        // maps a full login entity through loginMapper.
        return api.loginEmail(emailMapper.toRemote(email))
                .map(userMapper::toDomain)
                .onErrorResumeNext(new MaybeErrorMapper<>(ApiService.TELRETRA_API));
    }

    @Override
    public Single<TelretraLoginEntity> login(TelretraEmailPassReqEntity credentials) {
        // loginMapper combines a SubscriptionMapper and userMapper, so this answer yields both
        // subscription and user data in one entity.
        return api.login(credentialsMapper.toRemote(credentials))
                .map(loginMapper::toDomain)
                .onErrorResumeNext(new MaybeErrorMapper<>(ApiService.TELRETRA_API));
    }

    @Override
    public Completable logout(TelretraEmailReqEntity email) {
        return api.logout(emailMapper.toRemote(email))
                .onErrorResumeNext(new SingleErrorMapper(ApiService.TELRETRA_API));
    }

    @Override
    public Single<TelretraLoginUserEntity> getLoginUser(TelretraEmailReqEntity email) {
        return api.getLoginUser(emailMapper.toRemote(email))
                .map(userMapper::toDomain)
                .onErrorResumeNext(new MaybeErrorMapper<>(ApiService.TELRETRA_API));
    }

    @Override
    public Completable validateEmail(TelretraEmailReqEntity email) {
        return api.validateEmail(emailMapper.toRemote(email))
                .onErrorResumeNext(new SingleErrorMapper(ApiService.TELRETRA_API));
    }

    @Override
    public Observable<TelretraLoginUserEntity> getUser(TelretraUserReqEntity user) {
        // Despite its name, getUser calls the API's updateUser endpoint and emits each answer
        // mapped to a user entity.
        return api.updateUser(userReqMapper.toRemote(user))
                .map(userMapper::toDomain)
                .onErrorResumeNext(new ObservableErrorMapper<>(ApiService.TELRETRA_API));
    }

    @Override
    public Completable sendEmail(TelretraEmailReqEntity email) {
        // Like checkEmail, logout and validateEmail, this only passes on completion or a mapped
        // error.
        return api.sendEmail(emailMapper.toRemote(email))
                .onErrorResumeNext(new SingleErrorMapper(ApiService.TELRETRA_API));
    }
}
