/*
 * Fetches a user from the email service with the given request and stores it in the shared session
 * before completing; the work starts only when the returned Completable is subscribed.
 */
package telretra.auth;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

import api.EmailService;

public class LoadUserUseCaseImpl implements LoadUserUseCase {
    public final EmailService emailService;

    @javax.inject.Inject
    public LoadUserUseCaseImpl(EmailService emailService) {
        this.emailService = emailService;
    }

    @Override
    @android.annotation.SuppressLint("CheckResult")
    public Completable loadUser(TelretraUserReqEntity request) {
        return Completable.create(emitter->{
            fetchUser(request,emitter);
        });
    }

    private void fetchUser(TelretraUserReqEntity loginReq, CompletableEmitter emitter) throws Exception {
        // Errors are forwarded unchanged, unlike the other use cases here, which wrap failures in
        // their own exception type.
        emitter.setDisposable(emailService.getUser(loginReq).subscribe((loginUser)-> {
            SessionInfo sessionInfo = SessionInfo.getInstance();
            sessionInfo.setUserInfo(loginUser);
            emitter.onComplete();
        },emitter::onError));
    }
}
