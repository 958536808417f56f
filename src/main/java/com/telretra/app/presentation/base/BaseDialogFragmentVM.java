/*
 * Generic base for data-bound dialog fragments that own an injected view model and react to its
 * state stream. Building the dialog triggers injection through a component created from the App's
 * shared component. onCreateView inflates the binding, and onViewCreated binds viewModel, sets the
 * lifecycle owner and starts observing state. Each emitted state is turned into loading, error or
 * success handling, all of it forwarded to the BaseActivity host stored between onAttach and
 * onDetach, so the host must be an attached BaseActivity.
 */
package com.telretra.app.presentation.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telretra.App;
import com.telretra.app.domain.exceptions.AppException;

import app.di.AppComponent;
import app.di.AppComponentBuilder;
import app.di.AppModule;
import app.di2.ContextModule;
import app.loading.dialog.ErrorAction;
import dispatch.Dispatcher;
import app.presentation.base.BaseViewModel;
import state.ViewState;

import javax.inject.Inject;

@SuppressWarnings("unused")
public abstract class BaseDialogFragmentVM<T extends ViewDataBinding, V extends BaseViewModel>
        extends DialogFragment {
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; all the UI
     * helpers forward through it.
     */
    public BaseActivity activity;
    public BaseFragmentVM parentFragmentVM;
    public View rootView;

    /**
     * Filled in onCreateDialog by the subclass's inject implementation.
     */
    @Inject
    public V viewModel;

    @Inject
    public Dispatcher dispatcher;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When the fragment is shown as a dialog, DialogFragment builds the dialog while preparing
        // its layout inflater, before onCreateView and onViewCreated, so viewModel and dispatcher
        // are injected by the time they are read.
        inject(createComponent());
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.activity = activity;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof BaseFragmentVM) {
            this.parentFragmentVM = (BaseFragmentVM) childFragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDetach() {
        // Drops both references so the fragment keeps neither the departing activity nor the child
        // fragment.
        this.activity = null;
        this.parentFragmentVM = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Makes the dialog window full width, with its height following the content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    // Binding Zone
    public T binding;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract int getBindingVariableId();

    public abstract void inject(AppComponent appComponent);

    public T getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the injected view model first, then starts observing, so the first state already
        // finds the bound views in place.
        binding.setVariable(getBindingVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        observeState();
    }

    public final void observeState() {
        viewModel.observeState().observe(this, state -> {
            handleState(state);
        });
    }

    /**
     * Mirrors the activity's state handling, except that ERROR always passes the secondary action
     * as the negative callback, whether or not the state defines one.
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
                showErrorWithActions(
                        state.getException(),
                        () -> state.runPrimaryAction(),
                        () -> state.runSecondaryAction()
                );
                break;
            case SUCCESS:
                hideLoading();
                // Success shows no dialog and runs the state's primary action directly.
                state.runPrimaryAction();
                break;
        }
    }

    public BaseActivity getBaseActivity() {
        return this.activity;
    }

    public BaseFragmentVM getParentFragmentVM() {
        return this.parentFragmentVM;
    }

    /**
     * The cast throws ClassCastException when the host is not a BaseToolbarActivity, and the
     * method returns null when the fragment is detached.
     */
    public final BaseToolbarActivity getToolbarActivity() {
        return (BaseToolbarActivity) this.activity;
    }

    public void showToast(String text) {
        getBaseActivity().showToast(text);
    }

    public void showError(AppException exception) {
        getBaseActivity().showError(exception);
    }

    public void showErrorWithAction(AppException exception, ErrorAction errorAction) {
        getBaseActivity().showErrorWithAction(exception, errorAction);
    }

    public void showErrorWithActions(AppException exception, ErrorAction errorAction, ErrorAction negativeAction) {
        getBaseActivity().showErrorWithActions(exception, errorAction, negativeAction);
    }

    public void showMessage(String message) {
        getBaseActivity().showMessage(message);
    }

    public void showDialog(String message, String actionText, View.OnClickListener onClickListener) {
        getBaseActivity().showDialog(message, actionText, onClickListener);
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void showLoadingMessage(String message) {
        getBaseActivity().showLoadingMessage(message);
    }

    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    /**
     * Needs an attached context, because it reads the App from that context; the component
     * combines the App's shared component with a ContextModule that wraps this fragment.
     */
    public final AppComponent createComponent() {
        AppComponentBuilder.Builder builder = AppComponentBuilder.builder();
        AppModule appComponent = ((App) this.getContext().getApplicationContext()).appComponent;
        builder.applicationComponent = appComponent;
        builder.contextModule = new ContextModule(this);
        return builder.build();
    }
}
