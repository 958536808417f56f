/*
 * Shows a fixed training layout without calling its presenter. On view creation it turns on the
 * host HomeActivity's progress, turns off refreshing, and then calls onStarted.
 */
package com.telretra.app.presentation.features.home.sections.training;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telretra.app.R;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;

import app.databinding.MenuPanelBinding;

import app.di.PresentationInjector;

import app.subscription.SubscriptionWebPresenter;

public class HomeTrainingFragmentVM extends BaseFragmentVM<MenuPanelBinding, SubscriptionWebPresenter>
{

    public HomeTrainingFragmentVM() {
    }

    public static HomeTrainingFragmentVM newInstance() {
        return new HomeTrainingFragmentVM();
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectTraining(this);
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.training_fragment_item;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is touched only when it is a live HomeActivity, but onStarted runs in every
        // case.
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setProgressVisible(true);
            ((HomeActivity) getActivity()).setRefreshing(false);
        }
        onStarted();
    }
}
