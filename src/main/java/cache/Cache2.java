package cache;

import android.content.Context;

import app.base2.ActivityNavigationDelegate;

/**
 * Navigation of the access flow (sign in, sign up, verify e-mail, forgot password).
 */
public abstract class Cache2 extends ActivityNavigationDelegate {
    protected Cache2(Context context) {
        super(context);
    }

    public abstract void navigate(String target);

    public abstract void showMessage(String message);

    public abstract void complete();
}
