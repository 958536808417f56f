/*
 * Host activity for the access screens. newIntent packs a tag and a navigation object into extras,
 * and onCreate reads them back and passes them to the view model's init. The class also supplies
 * the layout, binding variable, icon view and fragment container that the base activity asks for.
 */
package com.telretra.app.presentation.features.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telretra.app.AppResources;
import com.telretra.app.presentation.base.BaseActivity;

import consultation.ConsultationViewModel;
import app.databinding.ImageFrameBinding;
import app.di.ActivityInjector;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class AccessActivity extends BaseActivity<ImageFrameBinding, ConsultationViewModel> {

    public static final String EXTRA_NAVIGATION =  "AccessActivity:PARAM_NAVIGATION";
    public static final String EXTRA_TAG =  "AccessActivity:TAG";
    /**
     * Assigned from getBinding() in onCreate after super.onCreate. getIconView reads it, so it
     * is null before that point.
     */
    public ImageFrameBinding binding;

    /**
     * navigation is cast to Serializable, so a non-serializable object throws ClassCastException
     * here; null is accepted.
     */
    public static Intent newIntent(Context context, String tag , Object navigation) {
        Intent intent = new Intent(context, AccessActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_NAVIGATION, (Serializable)navigation);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.activity_access;
    }

    @Override
    public View getIconView() {
        return binding.imageView;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getFragmentContainerId() {
        return AppResources.IdIds.access_container;
    }

    @Override
    public void inject(ActivityInjector activityInjector) {
        activityInjector.injectAccess(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    /**
     * init runs only when the intent has extras at all. A missing tag becomes an empty string and
     * a missing navigation becomes null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        if(getIntent().getExtras() != null) {
            viewModel.init(
                    getIntent().getExtras().get(EXTRA_TAG) != null ? getIntent().getExtras().get(EXTRA_TAG).toString() : "",
                    getIntent().getExtras().get(EXTRA_NAVIGATION) != null ? (Serializable) getIntent().getExtras().get(EXTRA_NAVIGATION) : null
            );
        }


    }

}
