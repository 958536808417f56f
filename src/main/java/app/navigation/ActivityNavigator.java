/*
 * Drives screen changes from one held activity. The injected Context is cast to AppCompatActivity,
 * and attachActivity can later swap in a live BaseActivity. Every navigate method starts its
 * target activity only while the held activity is a SplashActivity, and each target intent gets
 * the CLEAR_TOP and NEW_TASK flags. getContainerId tells callers which view in the held activity
 * hosts fragments.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import push.PushNotification;

import com.telretra.app.presentation.base.BaseActivity;
import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.home.HomeActivity;
import com.telretra.app.presentation.features.splash.SplashActivity;

import javax.inject.Inject;

public class ActivityNavigator extends Navigator {
    public AppCompatActivity activity;

    @Inject
    public ActivityNavigator(Context context) {
        // The cast throws ClassCastException if the injected Context is not an AppCompatActivity,
        // for example an application context.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public int getContainerId() {
        // Hosts that are not a BaseActivity report 0 as the container id.
        return activity instanceof BaseActivity ? ((BaseActivity<?, ?>) activity).getFragmentContainerId() : 0;
    }

    // Navigation is only performed while the splash screen is the current activity
    @Override
    public boolean isAttached() {
        return (activity instanceof SplashActivity);
    }

    @Override
    public void attachActivity(BaseActivity<?, ?> baseActivity) {
        // Null or destroyed activities are ignored, so the navigator keeps the activity it already
        // held.
        if (baseActivity != null && !baseActivity.isDestroyed()) {
            this.activity = baseActivity;
        }
    }

    @Override
    public void navigateToAccess() {
        if (isAttached()) {
            Intent intent = AccessActivity.newIntent(getActivity(), null, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            // Only this path finishes the splash activity after starting its target; the home and
            // message paths leave it running.
            getActivity().finish();
        }
    }

    @Override
    public void navigateToHome() {
        if (isAttached()) {
            final Intent intent = HomeActivity.createIntent(activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void navigateToHomeWith(PushNotification pushNotification) {
        if (isAttached()) {
            // The push notification reaches HomeActivity through createIntentWithExtra.
            final Intent intent = HomeActivity.createIntentWithExtra(activity, pushNotification);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void navigateToAccessWithMessage(String message) {
        if (isAttached()) {
            final Intent intent = AccessActivity.newIntent(activity, null, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
