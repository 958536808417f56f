/*
 * Hosts a chat SDK's list of professionals inside the home screen, configured by the arguments
 * that newInstance stores. On view creation it clears any pending push entity from the session,
 * sets up the host HomeActivity's progress, refreshing, tabs and left click when the host is a
 * live HomeActivity, and then observes the view model's premium and error streams. Each premium
 * emission refreshes navigation and swaps in a fresh child professional list. Each error refreshes
 * navigation and sets the binding's visible flag. Lazy loading passes the subscription argument to
 * the view model, and a click on a professional sends an event carrying the view model's API key
 * to the injected push processor.
 */
package com.telretra.app.presentation.features.home.medicalchat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.norrorex.chat.NorrorexSDK;
import com.norrorex.chat.presentation.features.professionals.ProfessionalListFragment;
import com.norrorex.chat.presentation.features.professionals.ProfessionalListListener;
import com.telretra.app.R;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;

import app.databinding.ItemImageBinding;

import app.di.PresentationInjector;

import javax.inject.Inject;

import medicalchat.ItemModel;
import app.home.MapUtils;

import push.ParsedPush;
import push.PushMessageProcessor;

public class HomeMedicalChatFragment extends
	BaseFragmentVM<ItemImageBinding, ItemModel>
{

    /**
     * Filled by inject(). onProfessionalClick checks it for null, so a click without injection
     * skips tracking but still returns true.
     */
    @Inject
    public PushMessageProcessor tracker;

    public static final String TAG = "HomeMedicalChatFragment";
    /**
     * Keys are built from TAG, so this one is "HomeMedicalChatFragment::KeyShowNav".
     */
    public static final String KEY_SHOW_NAV = TAG + "::KeyShowNav";
    public static final String KEY_SUBSCRIPTION = TAG + "::Subscription";
    public static final String KEY_IS_PREMIUM = TAG + "::IsPremium";

    public ItemImageBinding binding;
    public ProfessionalListFragment professionalListFragment;

    public HomeMedicalChatFragment() {
    }

    /**
     * Arguments go into a Bundle set with setArguments, so Android restores them when it recreates
     * the fragment. The subscription goes in through putSerializable.
     */
    public static HomeMedicalChatFragment newInstance(boolean showNav, SubscriptionKeyItem subscription, boolean isPremium) {
        HomeMedicalChatFragment fragment = new HomeMedicalChatFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_NAV, showNav);
        args.putSerializable(KEY_SUBSCRIPTION, subscription);
        args.putBoolean(KEY_IS_PREMIUM, isPremium);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectMedicalChat(this);
    }

    /**
     * Clears the session's pending push entity only when one is set, so nothing left over from a
     * push is picked up again after this screen opens.
     */
    public final void clearPushEntity() {
        if (SessionInfo.getInstance().getPushEntity() != null)
            SessionInfo.getInstance().setPushEntity(null);
    }

    public String getApiKey() {
        return viewModel.getApiKey();
    }

    public final boolean isShowNav() {
        // Reads as false when there are no arguments or the key is absent. A false value hides the
        // tabs and wires the left click to goBack.
        return getArguments() != null && getArguments().getBoolean(KEY_SHOW_NAV);
    }

    public final SubscriptionKeyItem getSubscription() {
        // Returns null when there are no arguments or no subscription was stored. That null then
        // reaches the view model in onLazyLoad.
        return getArguments() != null ? (SubscriptionKeyItem) getArguments().getSerializable(KEY_SUBSCRIPTION) : null;
    }

    /**
     * The Boolean is not read. Every emission, true or false, reapplies navigation and rebuilds
     * the professional list.
     */
    private void onPremiumChanged(Boolean isPremium) {
        updateNavigation();
        setupProfessionalList();
    }

    private void onLoadError(AppException exception) {
        updateNavigation();
        // The flag is true only for EmptyException. Any other AppException sets it to false.
        binding.setVisible(exception instanceof EmptyException);
        if (exception instanceof EmptyException)
            onEmpty();
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public void onLazyLoad() {
        // Passes the subscription argument to the view model, which may be null.
        viewModel.setSubscription(getSubscription());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        clearPushEntity();
        onVisible();
        // Host updates run only for a live HomeActivity. For example, with showNav false the
        // refreshing flag becomes true, the tabs are hidden and the left click calls goBack.
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity) {
            boolean showNav = isShowNav();
            ((HomeActivity) getActivity()).setProgressVisible(true);
            ((HomeActivity) getActivity()).setRefreshing(!showNav);
            ((HomeActivity) getActivity()).setTabsVisible(showNav);
            if (!showNav)
                ((HomeActivity) getActivity()).setupLeftClick(this::goBack);
        }
        // Observers are tied to the view lifecycle owner, so LiveData drops them when the view is
        // destroyed and they are added again on the next onViewCreated.
        observeViewModel();

        onStarted();
        binding.image.setOnClickListener(this::openMedicalHistory);
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    private void openMedicalHistory(View view) {
        NorrorexSDK.getInstance().openMedicalHistory(getContext());
    }

    public final void onEmpty() {

    }

    public final void setupProfessionalList() {
        // Each call creates a new list fragment and replaces whatever occupies flProfessionals.
        // The listener is attached right after commit, which only schedules the transaction.
        professionalListFragment = new ProfessionalListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.flProfessionals, professionalListFragment).commit();
        professionalListFragment.setProfessionalListListener(new ProfessionalListListener() {
            @Override
            public void onUnreadMessageCountChange(@org.jetbrains.annotations.Nullable Integer unreadMessageCount) {
                Log.d(TAG, TAG + " onUnreadMessageCountChange() => " + unreadMessageCount);
            }

            @Override
            public boolean onProfessionalClick(long professionalId, @org.jetbrains.annotations.Nullable String professionalRolName, boolean isOnline) {
                // Sends ParsedPush.NORROREX with a one-entry map whose key is "api_key" and whose
                // value comes from the view model.
                if (tracker != null)
                    tracker.process(ParsedPush.NORROREX, MapUtils.singletonMap("api_key", getApiKey()));
                return true;
            }

            @Override
            public void onListLoaded() {
                Log.d(TAG, TAG + " List loaded successfully");
            }
        });
    }


    public final void observeViewModel() {
        viewModel.getPremiumState().observe(getViewLifecycleOwner(), this::onPremiumChanged);
        viewModel.getErrorState().observe(getViewLifecycleOwner(), this::onLoadError);
    }

    /**
     * Only the host's refreshing flag is updated here (true when navigation is hidden). The tabs
     * keep the state set in onViewCreated.
     */
    public final void updateNavigation() {
        boolean showNav = isShowNav();
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setRefreshing(!showNav);
        }
    }
}
