/*
 * Contract for logging in by email, reporting only completion or failure.
 */
package telretra.auth;

import io.reactivex.Completable;

public interface EmailLoginUseCase {
    Completable login(String email);
}
