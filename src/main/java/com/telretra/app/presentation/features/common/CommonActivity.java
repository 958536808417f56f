/*
 * Hosts screens chosen by a NavigationTarget passed in the launching intent, together with an
 * optional Serializable parameter that the PostViewModel receives in navigate. The toolbar shows
 * the session email, the footer back icon and the header icon both lead to onBackPressed, and the
 * header is toggled by the view model's loading state. While the activity is in the foreground it
 * listens for a local broadcast and turns matching pushes into a dialog.
 */
package com.telretra.app.presentation.features.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telretra.app.AppResources;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.base.BaseToolbarActivity;

import app.databinding.FormBarrierBinding;

import app.di.ActivityInjector;

import java.io.Serializable;

import navigation.NavigationTarget;

import post.PostViewModel;

import push.PushNotification;

import push.ParsedPush;

import util.ThrowingRunnable;

public class CommonActivity extends BaseToolbarActivity<FormBarrierBinding, PostViewModel> {
    public static String TAG = "CommonActivity";
    public static String navigationTag = TAG + ":TAG_NAVIGATION";
    public static String paramTag = TAG + ":TAG_PARAM";

    public static Intent createIntent(Context context, NavigationTarget action) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(navigationTag, action);
        return intent;
    }

    /**
     * Same as createIntent, plus the parameter stored under paramTag for onCreate to pass on.
     */
    public static Intent createIntentWithParam(Context context, NavigationTarget action, Serializable param) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(navigationTag, action);
        intent.putExtra(paramTag, param);
        return intent;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getFragmentContainerId() {
        return AppResources.IdIds.r;
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.b;
    }

    @Override
    public void setToolbarTitle(String title) {
        binding.header.setTitle(title);
    }

    @Override
    public void setNavigationVisible(boolean visible) {
        binding.setShowFooter(visible);
    }

    /**
     * Has no body, so fragments that ask for the back button here, such as
     * CommonDetailPostFragment, see no change.
     */
    @Override
    public void setBackButtonVisible(boolean enabled) {

    }

    @Override
    public void setMenuVisible(boolean visible) {

    }

    @Override
    public void inject(ActivityInjector component) {
        component.injectCommon(this);
    }

    public FormBarrierBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be cached before any of the toolbar setters or listeners below, which
        // all read this field.
        binding = getBinding();
        binding.header.icon.setOnClickListener(this::onNavigationClicked);
        binding.header.subtitleView.setText(SessionInfo.getInstance().getEmail());

        if (getIntent().getExtras() != null) {
            // Intents from createIntent carry no paramTag extra, so param is null there;
            // navigation is null if the extras lack navigationTag.
            Serializable param = getIntent().getExtras().getSerializable(paramTag);
            NavigationTarget navigation = (NavigationTarget) getIntent().getExtras().getSerializable(navigationTag);
            viewModel.navigate(navigation, param);
        }
        setNavigationVisible(true);
        setupToolbarListeners(this::onBackPressed);
        observeNotifications();
    }

    /**
     * A true value shows the header; a false value turns the footer badge on, and nothing in this
     * activity turns it off again.
     */
    private void onNetworkStateChanged(Boolean error) { binding.setShowHeader(error); if(!error) {binding.footer.setShowBadge(Boolean.TRUE);} }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    public final void observeNotifications() {
        viewModel.getLoadingState().observe(this, error -> onNetworkStateChanged(error));
    }

    public void setupToolbarListeners(ThrowingRunnable actionFirst) {
        // The second setOnClickListener replaces this one, so a click runs runSecondAction; both
        // run the same runnable, here onBackPressed.
        binding.footer.iconBack.setOnClickListener(view -> runFirstAction(actionFirst, view));
        binding.footer.iconBack.setOnClickListener(view -> runSecondAction(actionFirst, view));
    }
    public static void runFirstAction(ThrowingRunnable actionFirst, View view) {
        // A null runnable is ignored rather than run.
        if (actionFirst != null) actionFirst.run();
    }

    public static void runSecondAction(ThrowingRunnable actionSecond, View view) {
        if (actionSecond != null) actionSecond.run();
    }

    /**
     * The receiver reacts only to the update_notifications action. Within it, only pushes whose
     * source is NORROREX produce a dialog. A missing push extra shows nothing.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("com.silexdigital.silexdigital.update_notifications")) {
                PushNotification push = (PushNotification) intent.getSerializableExtra("com.silexdigital.silexdigital::PushServiceForeground");
                if (push != null && push.source == ParsedPush.NORROREX) {
                    // The push text is formatted into the first string resource; the click
                    // callback is empty.
                    showDialog(context.getString(AppResources.DrawableIds.z0, push.text), context.getString(AppResources.DrawableIds.o), view -> {});
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two must stay balanced.
        unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not exported, so other apps cannot deliver this action to the receiver.
        registerReceiver(notificationReceiver, new IntentFilter("com.silexdigital.silexdigital.update_notifications"), Context.RECEIVER_NOT_EXPORTED);
    }
}
