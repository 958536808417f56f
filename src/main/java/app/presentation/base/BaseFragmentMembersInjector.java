package app.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.presentation.base.BaseFragment;

import dagger.internal.i_2;

import dispatch.Dispatcher;

import dagger.MembersInjector;

import ye.c_2;

/**
 * BaseFragment receives only the Dispatcher, stored in dispatcher.
 */
public final class BaseFragmentMembersInjector<T extends ViewDataBinding> implements MembersInjector<BaseFragment<T>> {
    public final c_2<Dispatcher> notificationValueProvider;

    public static <T extends ViewDataBinding> MembersInjector<BaseFragment<T>> create(c_2<Dispatcher> provider) {
        return new BaseFragmentMembersInjector<>(provider);
    }

    public BaseFragmentMembersInjector(c_2<Dispatcher> provider) {
        this.notificationValueProvider = provider;
    }

    /**
     * The string names the field written here. Keep it matched to the field name.
     */
    @i_2("com.telretra.app.presentation.base.BaseFragment.dispatcher")
    public static <T extends ViewDataBinding> void injectNotificationValue(BaseFragment<T> baseFragment, Dispatcher dispatcher) {
        baseFragment.dispatcher = dispatcher;
    }

    @Override
    public void injectMembers(BaseFragment<T> baseFragment) {
        baseFragment.dispatcher = this.notificationValueProvider.get();
    }
}
