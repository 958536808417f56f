/*
 * Declares the home screen's navigation as abstract methods on top of ActivityNavigationDelegate,
 * which receives the context; ClockSource implements them.
 */
package app.time;

import android.content.Context;

import app.base2.ActivityNavigationDelegate;

/**
 * Navigation of the home screens and their dialogs.
 */
public abstract class Clock extends ActivityNavigationDelegate {
    protected Clock(Context context) {
        super(context);
    }

    /**
     * ClockSource ignores the message and only opens the app settings.
     */
    public abstract void navigateToSettings(String message);

    public abstract void dismissDialog();

    public abstract void navigateToLogin();

    public abstract void openWebView(String url, boolean showNavigation);

    public abstract void openDialer(String url);

    public abstract void openMyAccount();

    public abstract void openPostDetail(java.io.Serializable post);
}
