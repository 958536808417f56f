/*
 * Shows the sign-up form and routes each field error from the injected SignUpViewModel to a label
 * and input in the binding. onViewCreated caches the binding in binding4, enables two inputs and
 * then subscribes to the view model's error streams, so every handler below relies on binding4
 * being set first. A general sign-up error goes to a message instead of a field, and the form is
 * reset each time the fragment resumes.
 */
package com.telretra.app.presentation.features.access.signup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telretra.app.AppResources;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.presentation.base.BaseFragmentVM;

import app.databinding.FormBinding;

import app.di.PresentationInjector;

import app.signup.SignUpViewModel;

import util.ViewUtils;

public class AccessSignUpFragmentVM extends BaseFragmentVM<FormBinding, SignUpViewModel> {
    public static String TAG = "AccessSignUpFragmentVM";

    @Override
    public void inject(PresentationInjector component) {
        component.injectSignUp(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.i;
    }

    public static AccessSignUpFragmentVM newInstance() {
        return new AccessSignUpFragmentVM();
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    public FormBinding binding4;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreated, so returning to this
        // screen starts with a reset form.
        viewModel.resetForm();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupButtonStates and observeErrors, which both read binding4.
        binding4 = getBinding();
        binding4.avatarView.setOnClickListener(this::onBackClicked);
        getBaseActivity().setIconDrawable(AppResources.DimenIds.p0);

        setupButtonStates();
        observeErrors();
    }

    public final void setupButtonStates() {
        ViewUtils.enable(binding4.zipInput);
        ViewUtils.enable(binding4.countryInput);
    }

    /**
     * Observers are bound to the view lifecycle owner, so they are dropped when the view is
     * destroyed and added again on the next onViewCreated without stacking.
     */
    public final void observeErrors() {
        // Observar los errores del ViewModel

        // Each error goes beside its own field (FormBindingImpl: first name in name, last name in
        // city, age in phone, company in address, e-mail in email, passwords in zip and country).
        viewModel.getFirstNameError().observe(getViewLifecycleOwner(), this::showEmailError);
        viewModel.getLastNameError().observe(getViewLifecycleOwner(), this::showSurnameError);
        viewModel.getAgeError().observe(getViewLifecycleOwner(), this::showConfirmError);
        viewModel.getCompanyError().observe(getViewLifecycleOwner(), this::showNameError);
        viewModel.getEmailError().observe(getViewLifecycleOwner(), this::showPasswordError);
        viewModel.getPasswordError().observe(getViewLifecycleOwner(), this::showBirthdateError);

        // Not tied to any field: a failed sign-up is shown through the base class showMessage.
        viewModel.getSignUpError().observe(getViewLifecycleOwner(), this::showToastError);
    }

    private void showNameError(AppException error) {
        binding4.addressLabel.setText(getErrorMessage(error).message);
        // The input is marked activated only for an EmptyException; any other error shows its text
        // but clears the activated state. The same rule holds in each field handler below.
        binding4.addressInput.setActivated(error instanceof EmptyException);
    }

    private void showSurnameError(AppException error) {
        binding4.cityLabel.setText(getErrorMessage(error).message);
        binding4.cityInput.setActivated(error instanceof EmptyException);
    }

    private void showEmailError(AppException error) {
        binding4.nameLabel.setText(getErrorMessage(error).message);
        binding4.nameInput.setActivated(error instanceof EmptyException);
    }

    private void showPasswordError(AppException error) {
        binding4.emailLabel.setText(getErrorMessage(error).message);
        binding4.emailInput.setActivated(error instanceof EmptyException);
    }

    private void showConfirmError(AppException error) {
        binding4.phoneLabel.setText(getErrorMessage(error).message);
        binding4.phoneInput.setActivated(error instanceof EmptyException);
    }

    private void showBirthdateError(AppException error) {
        binding4.zipLabel.setText(getErrorMessage(error).message);
        binding4.countryInput.setActivated(error instanceof EmptyException);
    }

    private void showToastError(AppException error) {
        showMessage(getErrorMessage(error).message);
    }

    private void onBackClicked(View view) {
        // The back arrow closes this screen the same way as the system back key.
        getActivity().onBackPressed();
    }
}
