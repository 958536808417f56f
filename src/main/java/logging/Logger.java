package logging;

import com.telretra.app.domain.model.posts.PostEntity;

import app.base2.NavigationDelegate;

/**
 * Navigation of the common screens: my account, notifications and a post's detail.
 */
public abstract class Logger extends NavigationDelegate {
    public abstract void openMyAccount();

    public abstract void openNotifications();

    public abstract void openPostDetail(PostEntity post);

    public abstract void navigateToLogin();
}
