/*
 * Hosts the home screen: a ViewPager2 with one page per HomeSection from HomeSectionsBuilder, tabs
 * kept in step by a TabLayoutMediator, and an end-side drawer whose header shows the session's
 * first name and e-mail. Screens opened over the tabs go on the fragment back stack. The fragments
 * shown there call the public toolbar methods to set tab visibility, the back arrow, pagerEnabled
 * and the two icon click handlers. When the back stack empties, onScreenOverTabsClosed resets all
 * of these. A push arrives either as an Intent extra at creation or, while the activity is
 * resumed, through the registered PushBroadcastReceiver; both paths end in the view model's
 * handlePushNotification.
 */
package com.telretra.app.presentation.features.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.telretra.app.R;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.broadcastreceiver.PushBroadcastReceiver;
import com.telretra.app.presentation.base.BaseActivity;

import java.util.List;

import app.databinding.MainDrawerBinding;
import app.di.ActivityInjector;
import app.home.HomeSectionsBuilder;
import app.home.HomeViewModel;
import app.menu.MenuState;
import pushdenial.PushDenialState;
import push.PushNotification;
import sections.HomeSection;

/**
 * Home: one tab per service of the subscription, a drawer menu, and a container over the tabs for
 * the screens a section opens.
 */
public class HomeActivity extends BaseActivity<MainDrawerBinding, HomeViewModel>
        implements PushBroadcastReceiver.OnPushListener {

    /**
     * Key of the Serializable PushNotification extra that createIntentWithExtra sets and onCreate
     * reads back.
     */
    public static final String EXTRA_PUSH = "HomeActivity:PushNotificationEntity";

    public MainDrawerBinding binding;
    public List<HomeSection> sections;
    /**
     * Mirrors the view model's exit state. While it is false and the back stack is empty, back
     * shows the exit dialog instead of leaving.
     */
    public boolean canExit = false;
    /**
     * Built with this activity as its listener. It receives pushes only between onResume and
     * onPause, while it is registered.
     */
    public final PushBroadcastReceiver pushReceiver = new PushBroadcastReceiver(this);

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static Intent createIntentWithExtra(Context context, PushNotification pushNotification) {
        return createIntent(context).putExtra(EXTRA_PUSH, pushNotification);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_drawer;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    public void inject(ActivityInjector activityInjector) {
        activityInjector.injectHome(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // Read once here. The pager adapter and the tab mediator below both index into this same
        // list, so page and tab counts always match.
        sections = HomeSectionsBuilder.getSections(this);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return sections.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return sections.size();
            }
        });
        // The mediator's callback sets each tab's title and icon from the section at the same
        // position; attach() then builds the tabs from the pager's adapter.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> {
            tab.setText(sections.get(position).getTitle());
            tab.setIcon(sections.get(position).getIcon());
        }).attach();
        binding.toolbarBinding.iconMenu.setOnClickListener(view -> binding.drawer.openDrawer(GravityCompat.END));
        binding.setTabsVisible(true);
        binding.setToolbarVisible(true);
        // Fires on every back stack change, but onScreenOverTabsClosed acts only once the last
        // entry is gone.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onScreenOverTabsClosed);
        // A section chosen in the view model moves the pager to that index.
        viewModel.getSelectedSection().observe(this, binding.pager::setCurrentItem);
        viewModel.getExitStateLiveData().observe(this, exit -> canExit = exit);
        viewModel.getPushDenialState().observe(this, this::onPushDenied);
        // Each login state change rebuilds the drawer header from the SessionInfo singleton; the
        // emitted value itself is not used.
        viewModel.getLoginState().observe(this, logged -> binding.navHeader.setMenuState(
                new MenuState(SessionInfo.getInstance().getFirstName(), SessionInfo.getInstance().getEmail())));
        // The extra is present only in intents built by createIntentWithExtra. From createIntent
        // it is null, so no push is handled.
        PushNotification push = (PushNotification) getIntent().getSerializableExtra(EXTRA_PUSH);
        if (push != null) viewModel.handlePushNotification(push);
    }

    /** With no screen left over the tabs, the toolbar is home's own again: tabs, menu icon, no arrows. */
    private void onScreenOverTabsClosed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) return;
        // Undoes what a screen over the tabs may have set: setRefreshing(false) hides the back
        // arrow, onBooleanEvent(false) turns pagerEnabled off, and the handler from setupLeftClick
        // is dropped.
        setTabsVisible(true);
        setRefreshing(false);
        onBooleanEvent(false);
        binding.toolbarBinding.iconBack.setOnClickListener(null);
    }

    private void onPushDenied(PushDenialState state) {
        // Only INSTANT_DENIAL is acted on, with an error that offers openAppSettings; every other
        // state is ignored.
        if (state == PushDenialState.INSTANT_DENIAL) viewModel.showPushInstantDenialError(viewModel::openAppSettings);
    }

    public void setProgressVisible(boolean visible) {
        // Sets the binding's toolbarVisible value; tabs and arrows are left untouched.
        binding.setToolbarVisible(visible);
    }

    /** Shows the toolbar's back arrow. */
    public void setRefreshing(boolean backEnabled) {
        binding.toolbarBinding.iconBack.setVisibility(backEnabled ? View.VISIBLE : View.GONE);
    }

    /** Shows the toolbar's forward arrow. */
    public void onBooleanEvent(boolean forwardEnabled) {
        binding.setPagerEnabled(forwardEnabled);
    }

    public void setTabsVisible(boolean visible) {
        // Tabs are switched both through the binding value and on the view itself, and swiping
        // between pages is allowed only while the tabs show.
        binding.setTabsVisible(visible);
        binding.tabs.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.pager.setUserInputEnabled(visible);
    }

    public void setupLeftClick(Runnable action) {
        // Replaces any earlier back-icon handler; onScreenOverTabsClosed clears it once the back
        // stack empties.
        binding.toolbarBinding.iconBack.setOnClickListener(view -> action.run());
    }

    public void setupRightClick(Runnable action) {
        binding.toolbarBinding.iconSearch.setOnClickListener(view -> action.run());
    }

    /** The video consultation ended: its cached page is dropped and the screen over the tabs closes. */
    public void onSessionReset() {
        SessionInfo.getInstance().setDocTVOtac(null);
        SessionInfo.getInstance().setDocTVCurrentUrl(null);
        // popBackStack is asynchronous, so the back stack listener runs after the pop and restores
        // the toolbar if that was the last entry.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so the two calls stay paired.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        registerReceiver(pushReceiver, new IntentFilter("com.silexdigital.silexdigital.update_notifications"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(pushReceiver);
    }

    /** A push received while home is in front: its snackbar, whose action leads to what it is about. */
    @Override
    public void onPushReceived(Context context, PushNotification push) {
        // A null push is ignored. Otherwise, the action of the shown message passes the push to
        // the view model, just as a push extra does at creation.
        if (push != null) {
            showDialog(getString(R.string.z0, push.text), getString(R.string.o), view -> viewModel.handlePushNotification(push));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in order. An open end drawer closes first. Next, a screen over the tabs
        // is popped, or the activity finishes if the exit state allows. Only when neither applies
        // does the exit dialog appear. For example, with the drawer closed, an empty back stack
        // and canExit false, the dialog is shown.
        if (binding.drawer.isDrawerOpen(GravityCompat.END)) {
            binding.drawer.closeDrawer(GravityCompat.END);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 || canExit) {
            super.onBackPressed();
        } else {
            viewModel.showExitAppDialog();
        }
    }
}
