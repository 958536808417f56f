/*
 * Base fragment that binds a layout to an injected view model and turns the view model's state
 * stream into loading, error and success UI on the host activity. It also runs a one-time lazy
 * load. onAttach stores the host, onCreate builds a Dagger component and injects before observing
 * state, onCreateView inflates the binding, and onViewCreated hands the binding the view model.
 * Most UI helpers delegate to the stored activity, so they need a BaseActivity host and throw if
 * called while detached. The flags viewCreated, visible and loaded gate onLazyLoad through
 * tryLoad.
 */
package com.telretra.app.presentation.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telretra.App;
import com.telretra.app.domain.exceptions.AppException;

import app.loading.dialog.ErrorAction;
import app.di.AppModule;
import app.di.DaggerPresentationInjector;
import app.di.PresentationInjector;
import app.errors.info.ErrorInfo;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dispatch.Dispatcher;
import org.jetbrains.annotations.NotNull;
import app.di2.FragmentModule;
import state.ViewState;
import app.presentation.base.BaseViewModel;
import javax.inject.Inject;

public abstract class BaseFragmentVM<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {
    public View rootView;
    @Inject
    public Dispatcher messageResolver;
    public T binding;
    public BaseActivity<?, ?> activity;
    @Inject
    public V viewModel;
    public boolean viewCreated = false;
    public boolean visible = false;
    public boolean loaded = false;


    /**
     * Marks the fragment as ready and attempts the lazy load, which still waits for onVisible.
     */
    public void onStarted() {
        this.viewCreated = true;
        this.tryLoad();
    }

    /**
     * LOADING shows a message resolved from the attached exception if there is one, and a plain
     * spinner otherwise. ERROR hides loading and shows the exception with the primary action as OK
     * and the secondary action as cancel, or with no cancel when none is set. SUCCESS hides
     * loading and runs the primary action.
     */
    private void handleState(ViewState state) {
        switch (state.getStatus()) {
            case LOADING:
                if (state.getException() != null)
                    showLoadingMessage(messageResolver.getMessage(state.getException()));
                else
                    showLoading();
                break;
            case ERROR:
                hideLoading();
                if (state.getSecondaryAction() != null)
                    this.showErrorWithActions(state.getException(), state::runPrimaryAction, state::runSecondaryAction);
                else
                    this.showErrorWithActions(state.getException(), state::runPrimaryAction, null);
                break;
            case SUCCESS:
                hideLoading();
                state.runPrimaryAction();
                break;
        }
    }


    public void setToolbarTitle(String title) {
        getToolbarActivity().setToolbarTitle(title);
    }

    public void showError(AppException appException) {
        getBaseActivity().showError(appException);
    }

    public void showErrorWithAction(AppException appException, ErrorAction okAction) {
        getBaseActivity().showErrorWithAction(appException, okAction);
    }

    public void showErrorWithActions(AppException appException, ErrorAction okAction, ErrorAction cancelAction) {
        getBaseActivity().showErrorWithActions(appException, okAction, cancelAction);
    }

    public void showMessage(String message) {
        getBaseActivity().showMessage(message);
    }

    public void showDialog(String message, String title, View.OnClickListener listener) {
        getBaseActivity().showDialog(message, title, listener);
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void showLoadingMessage(String message) {
        getBaseActivity().showLoadingMessage(message);
    }

    public void showInfo(String info) {
        getBaseActivity().showMessage(info);
    }

    public void setNavigationVisible(boolean visible) {
        getToolbarActivity().setNavigationVisible(visible);
    }

    public abstract @LayoutRes
    int getLayoutId();

    public abstract int getBindingVariableId();

    public abstract void inject(PresentationInjector dependenciesComponent);

    public void onReleaseResources() {

    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so the delegating helpers would throw
        // NullPointerException.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity<?, ?>) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before observeState, which dereferences viewModel; getContext is
        // already non-null here because onAttach has run.
        inject(createComponent());
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        observeState();
    }

    public BaseActivity<?, ?> getBaseActivity() {
        return activity;
    }

    /**
     * Throws ClassCastException unless the host extends BaseToolbarActivity; setToolbarTitle and
     * setNavigationVisible rely on this cast.
     */
    public final BaseToolbarActivity<?, ?> getToolbarActivity() {
        return (BaseToolbarActivity<?, ?>) activity;
    }

    /**
     * Builds a fresh component on each call from the application's appComponent plus a
     * FragmentModule that holds this fragment.
     */
    public final PresentationInjector createComponent() {
        DaggerPresentationInjector.Builder builder = DaggerPresentationInjector.builder();
        AppModule appComponent = ((App) getContext().getApplicationContext()).appComponent;
        builder.appDependencies = appComponent;
        builder.appModule = new FragmentModule(this);
        return builder.build();
    }

    public T getBinding() {
        return binding;
    }

    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    public void onVisible() {
        visible = true;
        tryLoad();
    }

    public void onLazyLoad() {

    }


    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root view itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // create ViewDataBinding
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // get root view
        rootView = binding.getRoot();


        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no reference to the host after detaching.
        activity = null;
        super.onDetach();
    }

    public ErrorInfo getErrorMessage(AppException e) {
        return getBaseActivity().getErrorInfo(e);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view model to the layout variable, ties binding updates to this fragment's
        // lifecycle and applies them at once. loaded is reset so that a recreated view runs
        // onLazyLoad again on the next tryLoad.
        binding.setVariable(getBindingVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        loaded = false;
    }

    public final void observeState() {
        // Uses the fragment, not its view, as lifecycle owner, so the observer lives from onCreate
        // until the fragment is destroyed.
        viewModel.observeState().observe(this, this::handleState);
    }

    // Runs the lazy load once, after the fragment is both started and visible
    public final void tryLoad() {
        if (this.viewCreated && this.visible && !this.loaded) {
            loaded = true;
            this.onLazyLoad();
        }
    }


}
