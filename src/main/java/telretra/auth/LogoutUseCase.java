/*
 * Contract for logging out, with a flag choosing whether the logout is tracked.
 */
package telretra.auth;

import io.reactivex.Completable;

public interface LogoutUseCase {
    Completable logout(boolean trackEvent);
}
