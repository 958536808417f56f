package logging;

import android.content.Context;

import com.telretra.app.domain.model.posts.PostEntity;

import app.base2.ActivityNavigationDelegate;

/**
 * Navigation of the common screens: my account, notifications and a post's detail.
 */
public abstract class Logger extends ActivityNavigationDelegate {
    protected Logger(Context context) {
        super(context);
    }

    public abstract void openMyAccount();

    public abstract void openNotifications();

    public abstract void openPostDetail(PostEntity post);

    public abstract void navigateToLogin();
}
