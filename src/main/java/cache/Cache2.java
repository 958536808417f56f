package cache;

import app.base2.NavigationDelegate;

/**
 * Navigation of the access flow (sign in, sign up, verify e-mail, forgot password).
 */
public abstract class Cache2 extends NavigationDelegate {
    public abstract void navigate(String target);

    public abstract void showMessage(String message);

    public abstract void complete();
}
