/*
 * Dagger members injector holding a single Dispatcher provider. injectMembers asks the provider
 * for a value each time it injects, while the static injectNotificationValue sets the same field
 * from a value the caller already has.
 */
package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.presentation.base.BaseFragment;

import dagger.internal.InjectedFieldSignature;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BaseFragment receives only the Dispatcher, stored in dispatcher.
 */
public final class BaseFragmentMembersInjector<T extends ViewDataBinding> implements MembersInjector<BaseFragment<T>> {
    public final Provider<Dispatcher> notificationValueProvider;

    public static <T extends ViewDataBinding> MembersInjector<BaseFragment<T>> create(Provider<Dispatcher> provider) {
        return new BaseFragmentMembersInjector<>(provider);
    }

    public BaseFragmentMembersInjector(Provider<Dispatcher> provider) {
        this.notificationValueProvider = provider;
    }

    @InjectedFieldSignature("com.telretra.app.presentation.base.BaseFragment.dispatcher")
    public static <T extends ViewDataBinding> void injectNotificationValue(BaseFragment<T> baseFragment, Dispatcher dispatcher) {
        baseFragment.dispatcher = dispatcher;
    }

    @Override
    public void injectMembers(BaseFragment<T> baseFragment) {
        // A provider that throws here leaves the fragment's dispatcher unset.
        baseFragment.dispatcher = this.notificationValueProvider.get();
    }
}
