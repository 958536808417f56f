/*
 * Performs the home screen's navigation from the context it is built with. Web pages replace the
 * current fragment, while the login, dialer, account and post screens start activities. The
 * methods that start activities check isAttached first and do nothing when it is false.
 */
package app.time;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;

import javax.inject.Inject;

import navigation.NavigationTarget;

/**
 * Navigator of the home screen and its sections: the activity is the context it is built with.
 */
public class ClockSource extends Clock {
    @Inject
    public ClockSource(Context context) {
        super(context);
    }

    @Override
    public void navigateToSettings(String message) {
        openAppSettings();
    }

    @Override
    public void dismissDialog() {
        // The action of the exit dialog: leave the app.
        close();
    }

    @Override
    public void navigateToLogin() {
        if (!isAttached()) return;
        Intent intent = AccessActivity.newIntent(activity, null, null);
        // CLEAR_TOP with NEW_TASK clears the screens above login, and finish ends this one, so
        // pressing back from login does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void openWebView(String url, boolean showNavigation) {
        replaceFragment(HomeWebviewFragmentVM.newInstance(url, showNavigation), HomeWebviewFragmentVM.TAG);
    }

    @Override
    public void openDialer(String url) {
        // ACTION_DIAL only opens the dialer with the parsed number filled in; it places no call.
        if (isAttached()) activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    @Override
    public void openMyAccount() {
        if (isAttached()) activity.startActivity(CommonActivity.createIntent(activity, NavigationTarget.MY_ACCOUNT));
    }

    @Override
    public void openPostDetail(java.io.Serializable post) {
        if (isAttached()) activity.startActivity(CommonActivity.createIntentWithParam(activity, NavigationTarget.DETAIL_POST, post));
    }
}
