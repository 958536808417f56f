/*
 * Forgot-password screen fragment. Once the base binding is set up, it wires a back icon, sets the
 * host's icon drawable and observes the view model's error and request-sent streams. Errors show
 * their resolved message in the hint view, and each request-sent emission shows a confirmation
 * message. The view model state is reset on every resume.
 */
package com.telretra.app.presentation.features.access.forgotpass;

import android.os.Bundle;
import android.view.View;

import com.telretra.app.AppResources;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.presentation.base.BaseFragmentVM;

import app.databinding.SearchFieldBinding;
import app.di.PresentationInjector;
import app.presentation.email.EmailViewModel;
import androidx.annotation.NonNull;

public class AccessForgotPassFragmentVM extends BaseFragmentVM<SearchFieldBinding, EmailViewModel> {
    public static String TAG = "AccessForgotPassFragmentVM";
    public SearchFieldBinding binding2;

    public static AccessForgotPassFragmentVM newInstance() {
        return new AccessForgotPassFragmentVM();
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.fragment_access_forgot_pass;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public void inject(PresentationInjector dependenciesComponent) {
        dependenciesComponent.injectForgotPass(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding2 = getBinding();

        // The back icon defers to the host activity's back handling.
        binding2.iconView.setOnClickListener(this::onBackClick);

        getBaseActivity().setIconDrawable(AppResources.DimenIds.access_dimen);
        observeError();
        observeEmailSent();
    }


    /**
     * The input starts activated. Because the observers use the view lifecycle owner, they end
     * with the view and are added again for each new view.
     */
    public final void observeError() {
        this.binding2.inputField.setActivated(true);
        this.viewModel.getError().observe(getViewLifecycleOwner(), this::showError2);
    }

    public final void observeEmailSent() {
        this.viewModel.getRequestSent().observe(getViewLifecycleOwner(), this::onPasswordSent);
    }

    /**
     * Shown for every emission, whether the value is true or false.
     */
    private void onPasswordSent(Boolean aBoolean) {
        showMessage(getString(AppResources.DrawableIds.forgot_pass_sent));
    }

    private void showError2(AppException appException) {
        binding2.hintView.setText(getErrorMessage(appException).message);
        // The field stays activated only for EmptyException; any other error deactivates it.
        this.binding2.inputField.setActivated(appException instanceof EmptyException);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.viewModel.resetState();
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }
}
