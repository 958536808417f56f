/*
 * Dagger members injector for BaseDialogFragmentVM. The constructor or create stores a view-model
 * provider and a Dispatcher provider, and injectMembers takes one value from each per fragment
 * injected. The two static methods each assign one field from a given value and use no provider.
 */
package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.presentation.base.BaseDialogFragmentVM;

import dagger.internal.InjectedFieldSignature;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only viewModel and dispatcher on BaseDialogFragmentVM.
 */
public final class BaseDialogFragmentVMMembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseDialogFragmentVM<T, V>> {
    public final Provider<Dispatcher> notificationValueProvider;
    public final Provider<V> viewModelProvider;

    public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseDialogFragmentVM<T, V>> create(Provider<V> provider, Provider<Dispatcher> provider2) {
        return new BaseDialogFragmentVMMembersInjector<>(provider, provider2);
    }

    /**
     * The first argument supplies the view model and the second the Dispatcher, in the same order
     * create uses.
     */
    public BaseDialogFragmentVMMembersInjector(Provider<V> provider, Provider<Dispatcher> provider2) {
        this.viewModelProvider = provider;
        this.notificationValueProvider = provider2;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseDialogFragmentVM.viewModel")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseDialogFragmentVM<T, V> baseDialogFragmentVM, V v) {
        baseDialogFragmentVM.viewModel = v;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseDialogFragmentVM.dispatcher")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationValue(BaseDialogFragmentVM<T, V> baseDialogFragmentVM, Dispatcher dispatcher) {
        baseDialogFragmentVM.dispatcher = dispatcher;
    }

    /**
     * viewModel is assigned before dispatcher, so if the view-model provider throws, dispatcher
     * stays unset.
     */
    @Override
    public void injectMembers(BaseDialogFragmentVM<T, V> baseDialogFragmentVM) {
        baseDialogFragmentVM.viewModel = this.viewModelProvider.get();
        baseDialogFragmentVM.dispatcher = this.notificationValueProvider.get();
    }
}
