/*
 * Fragment that shows up to three subscription rows from the view model's state and sends row taps
 * back to the view model. onViewCreated caches the binding, subscribes renderState to the state
 * LiveData for the view lifecycle, and then, if it is hosted by a live HomeActivity, shows
 * progress and hands any pending push notification from SessionInfo to the view model. renderState
 * fills the rows through bindSubscriptionItem and bindEmptyItem, and both expect an ImageView at
 * child 0 and a TextView at child 1.
 */
package com.telretra.app.presentation.features.home.sections.yourdoctoronline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telretra.app.AppResources;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;

import app.di.PresentationInjector;

import app.databinding.SettingsRowsBinding;

import doctoronline.ListItemModel;
import doctoronline.YourDoctorOnlineState;

import push.PushNotification;

public class HomeYourDoctorOnlineFragmentVM
    extends BaseFragmentVM<SettingsRowsBinding, ListItemModel> {

  public SettingsRowsBinding binding;

  public static HomeYourDoctorOnlineFragmentVM newInstance() {
    return new HomeYourDoctorOnlineFragmentVM();
  }

  @Override
  public void inject(PresentationInjector injector) {
    injector.injectYourDoctorOnline(this);
  }

  @Override
  public int getLayoutId() {
    return AppResources.StyleIds.fragment_home_your_doctor_online;
  }

  @Override
  public int getBindingVariableId() {
    return 28;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding must be cached before observing, because renderState reads it for every emitted
    // state.
    binding = getBinding();
    observeViewModel();
    if (getActivity() != null
        && !getActivity().isDestroyed()
        && getActivity() instanceof HomeActivity) {
      ((HomeActivity) getActivity()).setProgressVisible(true);
      // Refreshing is turned off only when no push is pending; when a push is pending, the view
      // model handles it and the refresh indicator is left as is.
      if (!handlePushEntity()) {
        ((HomeActivity) getActivity()).setRefreshing(false);
      }
    }
    onStarted();
  }

  public final boolean handlePushEntity() {
    PushNotification pushEntity = SessionInfo.getInstance().getPushEntity();
    if (pushEntity != null) {
      viewModel.onPushNotification(pushEntity);
      return true;
    }
    return false;
  }

  public final void observeViewModel() {
    viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
  }

  private void renderState(YourDoctorOnlineState state) {
    // Exactly three subscriptions means the expanded layout: the first two are shown and the third
    // row becomes the empty slot, whatever subscriptionIndexes holds.
    binding.setExpanded(state.subscriptions.size() == 3);
    if (state.subscriptions.size() == 3) {
      bindSubscriptionItem(binding.firstRow, state.subscriptions.get(0));
      bindSubscriptionItem(binding.secondRow, state.subscriptions.get(1));
      bindEmptyItem(binding.thirdRow);
    } else if (state.subscriptionIndexes.size() == 2) {
      bindSubscriptionItem(binding.firstRow, state.subscriptions.get(state.subscriptionIndexes.get(0)));
      bindSubscriptionItem(binding.secondRow, state.subscriptions.get(state.subscriptionIndexes.get(1)));
    } else if (!state.subscriptionIndexes.isEmpty()) {
      // a single subscription, followed by the empty slot
      int subscriptionIndex = state.subscriptionIndexes.get(0);
      bindSubscriptionItem(binding.firstRow, state.subscriptions.get(subscriptionIndex));
      bindEmptyItem(binding.secondRow);
    }
  }

  public final void bindSubscriptionItem(LinearLayout layout, SubscriptionDataItem dataItem) {
    ImageView iconView = (ImageView) layout.getChildAt(0);
    iconView.setBackgroundResource(AppResources.DimenIds.subscription_icon);
    TextView titleView = (TextView) layout.getChildAt(1);
    // Only an exact, case-sensitive name match selects the alternate title, and the same flag is
    // captured in the click listener and passed to the view model.
    boolean isNotNorrorex = !dataItem.name().equals("Norrorex");
    titleView.setText(
        isNotNorrorex
            ? AppResources.DrawableIds.subscription_title
            : AppResources.DrawableIds.norrorex_title);
    layout.setOnClickListener(view -> onSubscriptionClicked(dataItem, isNotNorrorex, view));
  }

  public final void bindEmptyItem(LinearLayout layout) {
    ImageView iconView = (ImageView) layout.getChildAt(0);
    iconView.setBackgroundResource(AppResources.DimenIds.empty_slot_icon);
    TextView titleView = (TextView) layout.getChildAt(1);
    titleView.setText(AppResources.DrawableIds.empty_slot_title);
    layout.setOnClickListener(v -> onEmptyClicked(v));
  }

  private void onSubscriptionClicked(SubscriptionDataItem item, boolean isNotNorrorex, View view) {
    // The cast assumes subscriptionItem() returns a SubscriptionKeyItem; any other type throws
    // ClassCastException on click.
    viewModel.onSubscriptionSelected((SubscriptionKeyItem) item.subscriptionItem(), isNotNorrorex);
  }

  private void onEmptyClicked(View view) {
    viewModel.onEmptySlotSelected();
  }
}
