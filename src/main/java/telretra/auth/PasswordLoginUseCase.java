package telretra.auth;

import bd.c_2;

public interface PasswordLoginUseCase {
    /**
     * Uses the stored email together with the given password.
     */
    c_2 login(String password);
}
