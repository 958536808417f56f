/*
 * Dagger members injector for BaseFragmentVM. The constructor or create stores a view-model
 * provider and a Dispatcher provider, and injectMembers pulls one value from each every time it
 * injects a fragment. The static methods set a single field from a given value without touching
 * the providers.
 */
package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.presentation.base.BaseFragmentVM;

import dagger.internal.InjectedFieldSignature;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only viewModel and messageResolver on BaseFragmentVM.
 */
public final class BaseFragmentVMMembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseFragmentVM<T, V>> {
    public final Provider<Dispatcher> notificationValueProvider;
    public final Provider<V> viewModelProvider;

    public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseFragmentVM<T, V>> create(Provider<V> provider, Provider<Dispatcher> provider2) {
        return new BaseFragmentVMMembersInjector<>(provider, provider2);
    }

    public BaseFragmentVMMembersInjector(Provider<V> provider, Provider<Dispatcher> provider2) {
        this.viewModelProvider = provider;
        this.notificationValueProvider = provider2;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseFragmentVM.viewModel")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseFragmentVM<T, V> baseFragmentVM, V v) {
        baseFragmentVM.viewModel = v;
    }

    /**
     * Unlike the same-named methods in the other injectors, this one writes to messageResolver,
     * the field its annotation names.
     */
    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseFragmentVM.messageResolver")
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNotificationValue(BaseFragmentVM<T, V> baseFragmentVM, Dispatcher dispatcher) {
        baseFragmentVM.messageResolver = dispatcher;
    }

    @Override
    public void injectMembers(BaseFragmentVM<T, V> baseFragmentVM) {
        // viewModel is set first, so if its provider throws, messageResolver is left unset.
        baseFragmentVM.viewModel = this.viewModelProvider.get();
        baseFragmentVM.messageResolver = this.notificationValueProvider.get();
    }
}
