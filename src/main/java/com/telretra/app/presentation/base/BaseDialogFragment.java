/*
 * Generic base for data-bound dialog fragments without a title bar. onCreateView inflates the
 * binding, and onViewCreated then sets the lifecycle owner and flushes pending bindings. onStart
 * stretches the dialog window to full width. From onAttach until onDetach the fragment keeps a
 * reference to its BaseActivity host, and every loading, error, message and toast helper simply
 * forwards to that host, so those helpers need an attached BaseActivity.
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

import com.telretra.app.domain.exceptions.AppException;

import app.loading.dialog.ErrorAction;

@SuppressWarnings("unused")
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public View rootView;
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; the forwarding
     * helpers below dereference it directly.
     */
    public BaseActivity activity;
    /**
     * Holds the most recently attached child fragment that is a BaseFragmentVM; cleared in
     * onDetach.
     */
    public BaseFragmentVM parentFragmentVM;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Removes the title bar so the inflated layout fills the whole dialog.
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
            // Applied in onStart, when the dialog window exists, so the window spans the full
            // width while its height follows the content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    // Binding Zone
    public T binding;

    @LayoutRes
    public abstract int getLayoutId();

    public T getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting the lifecycle owner lets bound observable data refresh the views while the
        // fragment is alive; executePendingBindings applies the values immediately.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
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
        return (BaseToolbarActivity)this.activity;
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
}
