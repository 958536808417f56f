package app.base2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telretra.app.presentation.base.BaseActivity;

/**
 * A navigation delegate that holds the activity it is built with (the injected context) and
 * places fragments in that activity's container. It counts as attached while the activity lives.
 */
public abstract class ActivityNavigationDelegate extends NavigationDelegate {
    public AppCompatActivity activity;

    /**
     * The injected context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    protected ActivityNavigationDelegate(Context context) {
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public int getContainerId() {
        return activity instanceof BaseActivity ? ((BaseActivity<?, ?>) activity).getFragmentContainerId() : 0;
    }

    @Override
    public void attachActivity(BaseActivity<?, ?> baseActivity) {
        if (baseActivity != null && !baseActivity.isDestroyed()) {
            this.activity = baseActivity;
        }
    }

    @Override
    public boolean isAttached() {
        return activity != null && !activity.isDestroyed();
    }
}
