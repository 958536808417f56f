/*
 * Contract for logging in with a password, reporting only completion or failure.
 */
package telretra.auth;

import io.reactivex.Completable;

public interface PasswordLoginUseCase {
    Completable login(String password);
}
