package telretra.auth;

import bd.c_2;

public interface LogoutUseCase {
    /**
     * trackEvent decides whether the logout confirmation event is sent.
     */
    c_2 logout(boolean trackEvent);
}
