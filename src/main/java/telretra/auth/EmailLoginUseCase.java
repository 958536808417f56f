package telretra.auth;

import bd.c_2;

public interface EmailLoginUseCase {
    /**
     * A null or empty email falls back to the stored login email.
     */
    c_2 login(String email);
}
