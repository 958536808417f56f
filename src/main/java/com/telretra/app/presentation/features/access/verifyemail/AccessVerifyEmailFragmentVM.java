/*
 * Shows the address a verification mail was sent to and starts verification through
 * VerifyEmailViewModel whenever the screen resumes. The address comes from the field set by
 * newInstance or, after recreation, from the arguments, and is bound into the layout; errors from
 * the view model are shown as messages.
 */
package com.telretra.app.presentation.features.access.verifyemail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telretra.app.AppResources;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.presentation.base.BaseFragmentVM;

import databinding.VerifyEmailBinding;

import app.di.PresentationInjector;

import verifyemail.VerifyEmailViewModel;

public class AccessVerifyEmailFragmentVM extends BaseFragmentVM<VerifyEmailBinding, VerifyEmailViewModel> {
    public static String TAG = "AccessVerifyEmailFragmentVM";

    @Override
    public void inject(PresentationInjector component) {
        component.injectVerifyEmail(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.j;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    public String email;

    /**
     * The email is set here and also kept in the arguments, so it is restored after recreation.
     * The fragment must be built through newInstance for the layout to get an address.
     */
    public static AccessVerifyEmailFragmentVM newInstance(String email) {
        AccessVerifyEmailFragmentVM fragment = new AccessVerifyEmailFragmentVM();
        fragment.email = email;
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    public VerifyEmailBinding binding5;

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so verification is started again after the
        // user returns to the app.
        viewModel.startVerification();
        getBaseActivity().setIconDrawable(AppResources.DimenIds.n0);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding5 = getBinding();
        binding5.backButton.setOnClickListener(this::onBackClicked);
        // A recreated fragment is built without newInstance, so the field is null and the saved
        // argument is used; with no arguments the layout gets a null email.
        if (email == null && getArguments() != null) {
            email = getArguments().getString("email");
        }
        binding5.setEmail(email);

        observeErrors();
    }

    public final void observeErrors() {
        // Any error state is shown as a message through the base class; no field is marked.
        viewModel.getErrorState().observe(getViewLifecycleOwner(), this::showToastError);
    }

    private void showToastError(AppException error) {
        showMessage(getErrorMessage(error).message);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }
}
