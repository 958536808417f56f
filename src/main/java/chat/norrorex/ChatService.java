/*
 * Chat logout, push-token registration and authentication, with Single-returning Rx variants.
 */
package chat.norrorex;

import io.reactivex.Single;

public interface ChatService {
    void logout();
    Single<Boolean> registerPushTokenRx(String str);
    void registerPushToken(String str);
    Single<Boolean> authenticateRx(String str);
}
