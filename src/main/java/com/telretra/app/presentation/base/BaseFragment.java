/*
 * Generic base for data-bound fragments hosted by a BaseActivity. onCreateView inflates the layout
 * through data binding, and onViewCreated sets this fragment as the lifecycle owner and flushes
 * pending bindings. The host reference is kept from onAttach to onDetach. Loading, error, message,
 * toast and toolbar helpers all forward to that host, so they need an attached BaseActivity, and
 * the toolbar helpers need a BaseToolbarActivity.
 */
package com.telretra.app.presentation.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telretra.app.domain.exceptions.AppException;

import org.jetbrains.annotations.NotNull;

import app.errors.info.ErrorInfo;
import app.loading.dialog.ErrorAction;
import dispatch.Dispatcher;

import javax.inject.Inject;

@SuppressWarnings("unused")
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public View rootView;
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; every
     * forwarding helper reads it.
     */
    public BaseActivity activity;
    @Inject
    public Dispatcher dispatcher;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes no options menu items.
        this.setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the lifecycle owner lets bound observable data refresh the views while the
        // fragment is alive; executePendingBindings applies the values immediately.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the fragment does not keep the departing activity.
        this.activity = null;
        super.onDetach();
    }

    // Binding Zone
    public T binding;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract int getBindingVariableId();

    public T getBinding() {
        return binding;
    }

    public BaseActivity getBaseActivity() {
        return this.activity;
    }

    /**
     * The cast throws ClassCastException when the host is not a BaseToolbarActivity, and the
     * method returns null when the fragment is detached.
     */
    public final BaseToolbarActivity getToolbarActivity() {
        return (BaseToolbarActivity)this.activity;
    }

    public void showToast(String text) {
        getBaseActivity().showToast(text);
    }

    /**
     * Like setToolbarTitle, this requires a BaseToolbarActivity host.
     */
    public void setNavigationVisible(boolean value) {
        getToolbarActivity().setNavigationVisible(value);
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
     * Uses the host's error mapping without showing any dialog.
     */
    public ErrorInfo getErrorInfo(AppException exception) {
        return getBaseActivity().getErrorInfo(exception);
    }

    public void setToolbarTitle(String title) {
        getToolbarActivity().setToolbarTitle(title);
    }
}
