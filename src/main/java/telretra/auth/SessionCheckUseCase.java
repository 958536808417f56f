package telretra.auth;

import bd.c_2;

public interface SessionCheckUseCase {
    /**
     * Completes when a session user is already present or can be loaded.
     */
    c_2 execute();
}
