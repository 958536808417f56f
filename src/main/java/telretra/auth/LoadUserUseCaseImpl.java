package telretra.auth;

import bd.c_2;
import bd.e_2;

import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

import api.EmailService;

public class LoadUserUseCaseImpl implements LoadUserUseCase {
    public final EmailService emailService;

    @ye.a_2
    public LoadUserUseCaseImpl(EmailService emailService) {
        this.emailService = emailService;
    }

    @Override
    @c.a_2("CheckResult")
    public c_2 loadUser(TelretraUserReqEntity request) {
        return c_2.A(emitter->{
            fetchUser(request,emitter);
        });
    }

    private void fetchUser(TelretraUserReqEntity loginReq, e_2 emitter) throws Exception {
        // Errors pass through unchanged. The session is updated only on success.
        emailService.getUser(loginReq).G5((loginUser)-> {
            SessionInfo sessionInfo = SessionInfo.getInstance();
            sessionInfo.setUserInfo(loginUser);
            emitter.onComplete();
        },emitter::onError);
    }
}
