package cache;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.access.forgotpass.AccessForgotPassFragmentVM;
import com.telretra.app.presentation.features.access.signin.AccessSignInFragmentVM;
import com.telretra.app.presentation.features.access.signup.AccessSignUpFragmentVM;
import com.telretra.app.presentation.features.access.verifyemail.AccessVerifyEmailFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;

import javax.inject.Inject;

/**
 * The access flow's navigation in AccessActivity: its screens by tag, the verify screen once the
 * verification e-mail is sent, and back (or home once signed in) when a step is done.
 */
public class CacheKey extends Cache2 {
    @Inject
    public CacheKey(Context context) {
        super(context);
    }

    @Override
    public boolean isAttached() {
        return activity instanceof AccessActivity;
    }

    /**
     * A screen's tag opens that screen; sign-in is the first one, so it clears the back stack and
     * does not go on it. Anything else is a web address.
     */
    @Override
    public void navigate(String target) {
        if (target == null || target.isEmpty() || AccessSignInFragmentVM.TAG.equals(target)) {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            addFragment(AccessSignInFragmentVM.newInstance());
        } else if (AccessSignUpFragmentVM.TAG.equals(target)) {
            replaceFragment(AccessSignUpFragmentVM.newInstance(), target);
        } else if (AccessForgotPassFragmentVM.TAG.equals(target)) {
            replaceFragment(AccessForgotPassFragmentVM.newInstance(), target);
        } else {
            openUrl(target);
        }
    }

    /**
     * The verification e-mail went to this address: the verify screen waits for it.
     */
    @Override
    public void showMessage(String email) {
        replaceFragment(AccessVerifyEmailFragmentVM.newInstance(email), AccessVerifyEmailFragmentVM.TAG);
    }

    /**
     * The current access step is done: back to the screen it was opened from, or, from the first
     * screen (signed in), on to home.
     */
    @Override
    public void complete() {
        if (!isAttached()) {
            return;
        }
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            Intent intent = HomeActivity.createIntent(activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
