package chat.norrorex;

import bd.k0_2;

/**
 * Methods ending in Rx report their outcome through the returned value; the others return nothing.
 */
public interface ChatService {
    void logout();
    k0_2<Boolean> registerPushTokenRx(String str);
    void registerPushToken(String str);
    k0_2<Boolean> authenticateRx(String str);
}
