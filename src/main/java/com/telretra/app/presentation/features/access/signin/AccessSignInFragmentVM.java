/*
 * Sign-in screen fragment that styles the second input field, starts login from the keyboard's
 * done or Enter action, and shows view model errors under the form. Error messages come from the
 * host's error lookup. The first input's activated state shows whether the error was an
 * EmptyException. The view model resets the fields every time the fragment resumes.
 */
package com.telretra.app.presentation.features.access.signin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.annotation.SuppressLint;

import com.telretra.app.AppResources;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.presentation.base.BaseFragmentVM;

import app.databinding.TwoFieldFormBinding;
import app.di.PresentationInjector;
import androidx.annotation.NonNull;
import login.LoginViewModel;
import utils.ViewUtils;

public class AccessSignInFragmentVM extends BaseFragmentVM<TwoFieldFormBinding, LoginViewModel> {
    public static final String TAG = "AccessSignInFragmentVM";
    public TwoFieldFormBinding binding3;

    public static AccessSignInFragmentVM newInstance() {
        return new AccessSignInFragmentVM();
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.fragment_access_sign_in;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public void inject(PresentationInjector dependenciesComponent) {
        dependenciesComponent.injectSignIn(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding3 comes from the base binding inflated in onCreateView, so it is ready once
        // super.onViewCreated returns.
        this.binding3 = getBinding();

        getBaseActivity().setIconDrawable(AppResources.DimenIds.access_dimen);
        setupInput();
        observeError();
    }


    /**
     * The editor listener goes on the second input only, so editor actions from the first input do
     * not start login.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupInput() {
        ViewUtils.applyInputStyle(this.binding3.secondInput);
        ViewUtils.applyInputBehavior(this.binding3.secondInput);
        this.binding3.secondInput.setOnEditorActionListener(this::onEditorAction);
    }



    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Login starts on an Enter key-down event or the IME "done" action. Returning false still lets
        // the default editor handling run.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE))
            viewModel.login();
        return false;
    }



    public final void observeError() {
        // Observed with the view lifecycle owner, so each recreated view registers its own
        // observer.
        this.viewModel.getError().observe(getViewLifecycleOwner(), this::showError3);
    }

    private void showError3(AppException appException) {
        binding3.errorView.setText(getErrorMessage(appException).message);
        this.binding3.firstInput.setActivated(appException instanceof EmptyException);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the input is reset
        // whenever the fragment comes back.
        this.viewModel.resetFields();
    }
}
