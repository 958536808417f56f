/*
 * Contract for loading a user described by a request, signalling only completion.
 */
package telretra.auth;

import io.reactivex.Completable;

import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

public interface LoadUserUseCase {
    Completable loadUser(TelretraUserReqEntity request);
}
