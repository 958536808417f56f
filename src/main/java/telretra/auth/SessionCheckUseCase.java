/*
 * Contract for checking the session, signalling completion or an error.
 */
package telretra.auth;

import io.reactivex.Completable;

public interface SessionCheckUseCase {
    Completable execute();
}
