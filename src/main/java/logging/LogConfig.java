/*
 * Implements the common-screen navigation by adding fragments for my account, notifications and a
 * post's detail, and restarts at the access screen to log in.
 */
package logging;

import android.content.Context;
import android.content.Intent;

import com.telretra.app.domain.model.posts.PostEntity;
import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.common.detailpost.CommonDetailPostFragment;
import com.telretra.app.presentation.features.common.myaccount.CommonMyAccountFragmentVM;
import com.telretra.app.presentation.features.common.notifications.CommonNotificationsFragmentVM;

import javax.inject.Inject;

/**
 * The Logger of the common screen: places my account, notifications or a post's detail in the
 * host's fragment container.
 */
public class LogConfig extends Logger {
    @Inject
    public LogConfig(Context context) {
        super(context);
    }

    @Override
    public void openMyAccount() {
        addFragment(CommonMyAccountFragmentVM.newInstance());
    }

    @Override
    public void openNotifications() {
        addFragment(CommonNotificationsFragmentVM.newInstance());
    }

    @Override
    public void openPostDetail(PostEntity post) {
        addFragment(CommonDetailPostFragment.newInstance(post));
    }

    @Override
    public void navigateToLogin() {
        // Does nothing while no activity is attached, since starting an activity needs one.
        if (!isAttached()) return;
        Intent intent = AccessActivity.newIntent(activity, null, null);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the access screen
        // cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The current activity is finished too, in case it outlives the cleared task.
        activity.finish();
    }
}
