/*
 * Generic base for data-bound activities that wires dependency injection, layout binding and
 * view-model state handling into one lifecycle. onCreate runs in a fixed order: inject through an
 * activity component, call super, inflate the layout and bind viewModel, hide the soft keyboard,
 * subscribe to the view model's state stream, and finally hand the activity to the view model.
 * Each emitted state drives the loading indicator, the error dialog (loadingDialogView) or a
 * success callback. The class also offers snackbar, toast, icon and orientation helpers, wraps the
 * base context through LocaleManager, and forwards push user info to an optional action handler.
 */
package com.telretra.app.presentation.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.telretra.App;
import com.telretra.app.app.locale.LocaleManager;
import com.telretra.app.domain.exceptions.AppException;

import io.emma.android.interfaces.EMMAUserInfoInterface;

import app.di.ActivityInjector;
import app.di.ActivityInjectorComponent;
import app.di.AppModule;
import app.di2.ActivityModule;
import app.errors.ErrorMapper;
import app.errors.info.ErrorInfo;
import indicator.LoadingIndicator;
import app.loading.dialog.ErrorAction;
import app.loading.dialog.LoadingDialogView;
import dispatch.Dispatcher;
import app.presentation.base.ActivityActionHandler;
import app.presentation.base.BaseViewModel;
import state.ViewState;
import org.json.JSONObject;

import javax.inject.Inject;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity implements EMMAUserInfoInterface {
    /**
     * Injected; in this class it is used only to turn a LOADING state's exception into the text
     * shown by the loading indicator.
     */
    @Inject
    public Dispatcher dispatcher;
    /**
     * Receives push payloads in OnGetUserInfo; it stays null until setActionHandler is called, and
     * while it is null those payloads are dropped.
     */
    public ActivityActionHandler actionHandler;

    /**
     * Subscribes with this activity as the lifecycle owner; viewModel must already be injected,
     * which onCreate guarantees by injecting before it calls this method.
     */
    public final void observeState() {
        viewModel.observeState().observe(this, state -> {
            handleState(state);
        });
    }

    /**
     * LOADING shows the indicator, using the dispatcher's text when the state carries an
     * exception; ERROR and SUCCESS both dismiss the indicator first; any status not listed here is
     * ignored.
     */
    private void handleState(ViewState state) {
        switch (state.getStatus()) {
            case LOADING:
                if (state.getException() != null) {
                    showLoadingMessage(dispatcher.getMessage(state.getException()));
                } else {
                    showLoading();
                }
                break;
            case ERROR:
                hideLoading();
                // The secondary action becomes the dialog's negative callback only when the state
                // defines one; otherwise null is passed in its place.
                if (state.getSecondaryAction() != null) {
                    showErrorWithActions(
                            state.getException(),
                            () -> state.runPrimaryAction(),
                            () -> state.runSecondaryAction()
                    );
                } else {
                    showErrorWithActions(
                            state.getException(),
                            () -> state.runPrimaryAction(),
                            null
                    );
                }
                break;
            case SUCCESS:
                hideLoading();
                // Success shows no dialog and runs the state's primary action directly.
                state.runPrimaryAction();
                break;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleManager so that resources resolve with the locale
        // it supplies.
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    public abstract int getBindingVariableId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before initBinding and observeState, which both read viewModel; if
        // it ran later, both calls would find the field still null.
        inject(createActivityInjector());

        super.onCreate(savedInstanceState);
        initBinding();

        // for start activity with keyboard hidden
        setSoftInputAlwaysHidden();
        observeState();
        // Runs last, once the binding and the state subscription are already in place.
        viewModel.bindActivity(this);
    }

    @Override
    public void onDestroy() {
        // Dismisses the error dialog and the loading indicator if either is still showing before
        // the activity is torn down.
        if (loadingDialogView != null && loadingDialogView.isShowing()) {
            loadingDialogView.hide();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        super.onDestroy();
    }

    public abstract void inject(ActivityInjector activityInjector);

    /**
     * The view that holds this activity's fragments; 0 when it has none.
     */
    public int getFragmentContainerId() {
        return 0;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Inject
    public V viewModel;

    @Inject
    public LoadingDialogView loadingDialogView;

    @Inject
    public LoadingIndicator loadingDialog;

    @Inject
    public ErrorMapper errorMapper;

    public void setIconDrawable(@DrawableRes int drawableId) {
        // getIconView returns null here, so this method does nothing unless a subclass overrides
        // it to supply an ImageView.
        if (getIconView() != null && getIconView() instanceof ImageView) {
            ((ImageView) getIconView())
                    .setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), drawableId));
        }
    }

    public View getIconView() {
        return null;
    }

    /**
     * Clears the image first so that the drawable does not cover the new background colour.
     */
    public void setIconBackgroundColor(@ColorRes int colorId) {
        if (getIconView() != null && getIconView() instanceof ImageView) {
            ((ImageView)getIconView()).setImageDrawable(null);
            ((ImageView)getIconView()).setBackgroundColor(getColor(colorId));
        }
    }

    public void setActionHandler(ActivityActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void showError(AppException exception) {
        applyErrorInfo(exception);
        loadingDialogView.show();
    }

    /**
     * Unlike showErrorWithActions, this sets only the positive callback before showing the dialog.
     */
    public void showErrorWithAction(AppException exception, ErrorAction errorAction) {
        applyErrorInfo(exception);
        loadingDialogView.setPositiveCallback(errorAction);
        loadingDialogView.show();
    }

    public void showErrorWithActions(AppException exception, ErrorAction errorAction, ErrorAction negativeCallback) {
        applyErrorInfo(exception);
        loadingDialogView.setPositiveCallback(errorAction);
        loadingDialogView.setNegativeCallback(negativeCallback);
        loadingDialogView.show();
    }

    /**
     * Show snackbar message.
     *
     * @param msg the message
     */
    public void showMessage(String msg) {
        createSnackbar(msg, Snackbar.LENGTH_LONG).show();
    }

    public void showDialog(String message, String actionText, View.OnClickListener listener) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
        // used; showDialogShort uses LENGTH_LONG instead.
        createSnackbarWithAction(message, actionText, listener, Snackbar.LENGTH_INDEFINITE).show();
    }

    public void showDialogShort(String message, String actionText, View.OnClickListener listener) {
        createSnackbarWithAction(message, actionText, listener, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Anchors the snackbar to the window's root view, allows up to five lines of text, and lifts
     * it by the navigation bar height so it is not drawn underneath that bar.
     */
    public final Snackbar createSnackbar(String msg, int duration) {
        Snackbar snackBar = Snackbar.make(getWindow().getDecorView().getRootView(), msg, duration);
        TextView textView = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        snackBar.getView().setTranslationY(-getNavigationBarHeight());
        return snackBar;
    }

    public final Snackbar createSnackbarWithAction(String msg, String actionText, View.OnClickListener listener, int duration) {
        Snackbar snackBar = createSnackbar(msg, duration);
        snackBar.setAction(actionText, listener);
        return snackBar;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    @StyleRes
    public int getThemeId() {
        return 0;
    }

    /**
     * Combines the App's shared component with an ActivityModule for this activity; the cast
     * requires the application object to be App.
     */
    public final ActivityInjector createActivityInjector() {
        ActivityInjectorComponent.Builder builder = ActivityInjectorComponent.builder();
        AppModule appComponent = ((App) getApplication()).appComponent;
        builder.applicationComponent = appComponent;
        builder.activityModule = new ActivityModule(this);
        return builder.build();
    }

    /**
     * Uses the platform's navigation_bar_height dimension when it resolves to an identifier;
     * otherwise it falls back to 56dp, for example 56 × 2.0 = 112 px at density 2.0.
     */
    public final int getNavigationBarHeight() {
        Resources resources = getApplicationContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return (int) (56 * resources.getDisplayMetrics().density);
    }

    public T binding;

    public T getBinding() {
        return binding;
    }

    public void setSoftInputAlwaysHidden() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void hideLoading() {
        loadingDialog.dismissLoading();
    }

    public void showLoading() {
        loadingDialog.display();
    }

    public void showLoadingMessage(String message) {
        loadingDialog.showWithMessage(message);
    }

    /**
     * Initialize the ViewDataBinding object.
     */
    public final void initBinding() {
        // Inflates and installs the layout; when a binding is returned, the view model is bound
        // under the subclass's variable id and executePendingBindings applies the values at once.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (binding != null) {
            binding.setVariable(getBindingVariableId(), viewModel);
            binding.executePendingBindings();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public final void applyErrorInfo(AppException exception) {
        // With a mapped message, the dialog shows that text and hides its own spinner; without
        // one, the dialog keeps its loading state under the mapped title and subtitle.
        ErrorInfo errorInfo = errorMapper.map(exception);
        loadingDialogView.setSubtitle(errorInfo.subtitle);
        loadingDialogView.setTitle(errorInfo.title);
        if (errorInfo.message != null) {
            loadingDialogView.setMessage(errorInfo.message);
            loadingDialogView.hideLoading();
        } else {
            loadingDialogView.showLoading();
        }
    }

    /**
     * Uses the same mapping as applyErrorInfo but leaves the dialog untouched.
     */
    public ErrorInfo getErrorInfo(AppException exception) {
       return errorMapper.map(exception);
    }

    public void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void OnGetUserID(int i) {

    }

    @Override
    public void OnGetUserInfo(JSONObject rawPushPayload) {
        // Payloads are dropped when no action handler has been set.
        if (actionHandler != null) {
            actionHandler.handle(rawPushPayload);
        }
    }
}
