package telretra.auth;

import bd.c_2;

import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

public interface LoadUserUseCase {
    /**
     * Fetches the user for the request and stores it in the session.
     */
    c_2 loadUser(TelretraUserReqEntity request);
}
