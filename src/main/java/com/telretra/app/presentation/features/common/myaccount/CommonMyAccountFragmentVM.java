/*
 * Fragment that binds the SessionInfo singleton to a ProfileFormBinding form on the
 * session_details layout, with AccountProfileViewModel as its view model, injected through
 * injectMyAccount. Once the view exists, it reacts to three LiveData results from the view model:
 * a finished load rebinds the session, and a save or a password change shows a confirmation
 * message. All observers use the view lifecycle, so they stop when the view is destroyed.
 */
package com.telretra.app.presentation.features.common.myaccount;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telretra.app.R;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.base.BaseFragmentVM;

import account.profile.AccountProfileViewModel;
import app.databinding.ProfileFormBinding;
import app.di.PresentationInjector;

/**
 * My account: the profile form, filled from the session, saved through the view model, and the
 * password change.
 */
public class CommonMyAccountFragmentVM extends BaseFragmentVM<ProfileFormBinding, AccountProfileViewModel> {

    public static CommonMyAccountFragmentVM newInstance() {
        return new CommonMyAccountFragmentVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.session_details;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public void inject(PresentationInjector component) {
        component.injectMyAccount(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before any load result arrives, so the form first shows what the session already
        // holds. The loaded observer below passes the same singleton again once the view model
        // reports a load.
        binding.setSession(SessionInfo.getInstance());
        observeState();
        viewModel.getLoaded().observe(getViewLifecycleOwner(), loaded -> binding.setSession(SessionInfo.getInstance()));
        viewModel.getSaveSuccess().observe(getViewLifecycleOwner(), saved -> showInfo(getString(R.string.my_account_saved)));
        viewModel.getPasswordChangeSuccess().observe(getViewLifecycleOwner(), changed -> showInfo(getString(R.string.my_account_password_changed)));
        // Runs last, after every observer is attached, so anything this call posts reaches the
        // observers above.
        viewModel.updateGenderVisibility();
    }
}
