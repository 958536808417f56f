package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import app.errors.ErrorMapper;
import app.loading.dialog.LoadingDialogView;

import com.telretra.app.presentation.base.BaseActivity;

import dagger.internal.i_2;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import indicator.LoadingIndicator;

import ye.c_2;

/**
 * Fills the five injected fields of BaseActivity, one provider per field.
 */
public final class BaseActivityMembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseActivity<T, V>> {
    public final c_2<LoadingDialogView> baseDialogProvider;
    public final c_2<ErrorMapper> notificationResProvider;
    public final c_2<Dispatcher> notificationValueProvider;
    public final c_2<LoadingIndicator> spinnerDialogProvider;
    public final c_2<V> viewModelProvider;

    public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseActivity<T, V>> create(c_2<V> provider, c_2<LoadingDialogView> provider2, c_2<LoadingIndicator> provider3, c_2<ErrorMapper> provider4, c_2<Dispatcher> provider5) {
        return new BaseActivityMembersInjector<>(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Providers must arrive in this order: view model, base dialog, spinner dialog, ErrorMapper,
     * Dispatcher. create passes them through in the same order.
     */
    public BaseActivityMembersInjector(c_2<V> provider, c_2<LoadingDialogView> provider2, c_2<LoadingIndicator> provider3, c_2<ErrorMapper> provider4, c_2<Dispatcher> provider5) {
        this.viewModelProvider = provider;
        this.baseDialogProvider = provider2;
        this.spinnerDialogProvider = provider3;
        this.notificationResProvider = provider4;
        this.notificationValueProvider = provider5;
    }

    /**
     * The string names the field this method writes. Keep it in step if that field is renamed.
     */
    @i_2("com.telretra.app.presentation.base.BaseActivity.viewModel")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseActivity<T, V> baseActivity, V v) {
        baseActivity.viewModel = v;
    }

    @i_2("com.telretra.app.presentation.base.BaseActivity.loadingDialogView")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectBaseDialog(BaseActivity<T, V> baseActivity, LoadingDialogView loadingDialogView) {
        baseActivity.loadingDialogView = loadingDialogView;
    }

    @i_2("com.telretra.app.presentation.base.BaseActivity.loadingDialog")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectSpinnerDialog(BaseActivity<T, V> baseActivity, LoadingIndicator loadingDialog) {
        baseActivity.loadingDialog = loadingDialog;
    }

    /**
     * The field named notificationRes receives the ErrorMapper, not a resource.
     */
    @i_2("com.telretra.app.presentation.base.BaseActivity.errorMapper")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationRes(BaseActivity<T, V> baseActivity, ErrorMapper errorMapper) {
        baseActivity.errorMapper = errorMapper;
    }

    /**
     * The field named dispatcher receives the Dispatcher.
     */
    @i_2("com.telretra.app.presentation.base.BaseActivity.dispatcher")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationValue(BaseActivity<T, V> baseActivity, Dispatcher dispatcher) {
        baseActivity.dispatcher = dispatcher;
    }

    @Override
    public void injectMembers(BaseActivity<T, V> baseActivity) {
        baseActivity.viewModel = this.viewModelProvider.get();
        baseActivity.loadingDialogView = this.baseDialogProvider.get();
        baseActivity.loadingDialog = this.spinnerDialogProvider.get();
        baseActivity.errorMapper = this.notificationResProvider.get();
        baseActivity.dispatcher = this.notificationValueProvider.get();
    }
}
