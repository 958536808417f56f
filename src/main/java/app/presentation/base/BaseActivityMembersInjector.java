/*
 * Dagger members injector that fills five fields of a BaseActivity from five providers. create and
 * the constructor take the providers in one fixed positional order. injectMembers calls get on
 * each provider once per activity it injects, so whether instances are shared depends on how each
 * provider is scoped. Each static inject method sets one field from a value already in hand and
 * does not touch the providers.
 */
package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import app.errors.ErrorMapper;
import app.loading.dialog.LoadingDialogView;

import com.telretra.app.presentation.base.BaseActivity;

import dagger.internal.InjectedFieldSignature;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import indicator.LoadingIndicator;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseActivity<T, V>> {
    public final Provider<LoadingDialogView> baseDialogProvider;
    /**
     * Supplies the ErrorMapper that injectMembers writes to errorMapper.
     */
    public final Provider<ErrorMapper> notificationResProvider;
    /**
     * Supplies the Dispatcher that injectMembers writes to dispatcher.
     */
    public final Provider<Dispatcher> notificationValueProvider;
    public final Provider<LoadingIndicator> spinnerDialogProvider;
    public final Provider<V> viewModelProvider;

    public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseActivity<T, V>> create(Provider<V> provider, Provider<LoadingDialogView> provider2, Provider<LoadingIndicator> provider3, Provider<ErrorMapper> provider4, Provider<Dispatcher> provider5) {
        return new BaseActivityMembersInjector<>(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The order is view model, loading dialog view, loading indicator, error mapper, dispatcher,
     * the same order create passes them in.
     */
    public BaseActivityMembersInjector(Provider<V> provider, Provider<LoadingDialogView> provider2, Provider<LoadingIndicator> provider3, Provider<ErrorMapper> provider4, Provider<Dispatcher> provider5) {
        this.viewModelProvider = provider;
        this.baseDialogProvider = provider2;
        this.spinnerDialogProvider = provider3;
        this.notificationResProvider = provider4;
        this.notificationValueProvider = provider5;
    }

    /**
     * The annotation records the fully qualified target field. Method names and target fields
     * differ here; for example, injectSpinnerDialog sets loadingDialog.
     */
    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseActivity.viewModel")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseActivity<T, V> baseActivity, V v) {
        baseActivity.viewModel = v;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseActivity.loadingDialogView")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectBaseDialog(BaseActivity<T, V> baseActivity, LoadingDialogView loadingDialogView) {
        baseActivity.loadingDialogView = loadingDialogView;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseActivity.loadingDialog")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectSpinnerDialog(BaseActivity<T, V> baseActivity, LoadingIndicator loadingDialog) {
        baseActivity.loadingDialog = loadingDialog;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseActivity.errorMapper")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationRes(BaseActivity<T, V> baseActivity, ErrorMapper errorMapper) {
        baseActivity.errorMapper = errorMapper;
    }

    /**
     * The field named dispatcher receives the Dispatcher.
     */
    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseActivity.dispatcher")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationValue(BaseActivity<T, V> baseActivity, Dispatcher dispatcher) {
        baseActivity.dispatcher = dispatcher;
    }

    /**
     * Fields are assigned in the order shown, each from a fresh get call. If a provider throws,
     * the fields after it stay unset on this activity.
     */
    @Override
    public void injectMembers(BaseActivity<T, V> baseActivity) {
        baseActivity.viewModel = this.viewModelProvider.get();
        baseActivity.loadingDialogView = this.baseDialogProvider.get();
        baseActivity.loadingDialog = this.spinnerDialogProvider.get();
        baseActivity.errorMapper = this.notificationResProvider.get();
        baseActivity.dispatcher = this.notificationValueProvider.get();
    }
}
