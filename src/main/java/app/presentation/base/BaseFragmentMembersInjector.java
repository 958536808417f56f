package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.presentation.base.BaseFragment;

import dagger.internal.i_2;

import dispatch.Dispatcher;

import nc.g_2;

import ye.c_2;

/**
 * BaseFragment receives only the Dispatcher, stored in notificationValue.
 */
public final class BaseFragmentMembersInjector<T extends ViewDataBinding> implements g_2<BaseFragment<T>> {
    public final c_2<Dispatcher> notificationValueProvider;

    public static <T extends ViewDataBinding> g_2<BaseFragment<T>> create(c_2<Dispatcher> provider) {
        return new BaseFragmentMembersInjector<>(provider);
    }

    public BaseFragmentMembersInjector(c_2<Dispatcher> provider) {
        this.notificationValueProvider = provider;
    }

    /**
     * The string names the field written here. Keep it matched to the field name.
     */
    @i_2("com.telretra.app.presentation.base.BaseFragment.notificationValue")
    public static <T extends ViewDataBinding> void injectNotificationValue(BaseFragment<T> baseFragment, Dispatcher dispatcher) {
        baseFragment.notificationValue = dispatcher;
    }

    @Override
    public void a(BaseFragment<T> baseFragment) {
        baseFragment.notificationValue = this.notificationValueProvider.get();
    }
}
