/*
 * Fragment that shows one WebView page whose URL and showNav flag come from its arguments.
 * onViewCreated configures the WebView and hands URL decisions to the Navigator view model's
 * shouldOverrideUrl. When hosted by HomeActivity, it also drives that activity's toolbar: the back
 * arrow, pagerEnabled and the two icon clicks, which move through the WebView history. The URL
 * itself is loaded in onLazyLoad, not in onViewCreated.
 */
package com.telretra.app.presentation.features.home.sections.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.telretra.app.AppResources;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;
import com.telretra.app.presentation.views.webviewclient.IWebClientCommonListener;
import com.telretra.app.presentation.views.webviewclient.WebViewClientImpl;

import app.databinding.WebViewBinding2;
import app.di.PresentationInjector;
import app.ui.tortavia.ScreenState;
import webview.Navigator;

/**
 * A home section showing one web page, with pull to refresh and the toolbar arrows walking its
 * history.
 */
public class HomeWebviewFragmentVM extends BaseFragmentVM<WebViewBinding2, Navigator> {

    public static final String TAG = "HomeWebviewFragmentVM";
    /**
     * Argument keys are prefixed with TAG so they stay distinct from other keys in the same
     * Bundle.
     */
    public static final String KEY_URL = TAG + "::Url";
    public static final String KEY_SHOW_NAV = TAG + "::KeyShowNav";

    public WebViewBinding2 binding;

    public static HomeWebviewFragmentVM newInstance(String url, boolean showNav) {
        return withArguments(new HomeWebviewFragmentVM(), url, showNav);
    }

    /**
     * Generic so that subclasses can reuse it and get their own type back, as
     * HomeWebviewVideoFragmentVM does. Instances should be created through it, because onLazyLoad
     * and onViewCreated read the arguments without a null check.
     */
    public static <F extends HomeWebviewFragmentVM> F withArguments(F fragment, String url, boolean showNav) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_SHOW_NAV, showNav);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectWebview(this);
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.webView;
    }

    @Override
    public void onLazyLoad() {
        // Loads the URL from the arguments on every call; pull to refresh later reloads the
        // current page instead.
        binding.webView.loadUrl(getArguments().getString(KEY_URL));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        boolean showNav = getArguments().getBoolean(KEY_SHOW_NAV);
        configureWebSettings(binding.webView.getSettings());
        binding.webView.setWebViewClient(new WebViewClientImpl(getContext(), viewModel::shouldOverrideUrl, new IWebClientCommonListener() {
            @Override
            public void onPageFinished(boolean canGoBack, boolean canGoForward, boolean isLoading) {
                // On each finished page, the back arrow shows when there is history to go back to,
                // and always when showNav is false. For example, with showNav true the first page
                // gives false or false, so the arrow is hidden; after one followed link canGoBack
                // is true and it shows. pagerEnabled follows canGoForward.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setRefreshing(canGoBack || !showNav);
                    ((HomeActivity) getActivity()).onBooleanEvent(canGoForward);
                }
                binding.refreshLayout.setRefreshing(false);
                binding.setWebModel(ScreenState.WEBVIEW);
            }

            @Override
            public void onPageError() {
                // An error switches only the screen state; the refresh spinner is not touched
                // here.
                binding.setWebModel(ScreenState.ERROR_WEBVIEW);
            }

            @Override
            public void onPageStarted() {
            }
        }));
        binding.refreshLayout.setOnRefreshListener(binding.webView::reload);
        // Sets the toolbar before any page finishes. With showNav, the tabs show and the back
        // arrow is hidden. Without it, the tabs hide and the arrow shows, and handleBack turns a
        // tap into the activity's back when there is no history. Outside HomeActivity, none of
        // this is set up.
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.setProgressVisible(true);
            activity.setTabsVisible(showNav);
            activity.setRefreshing(!showNav);
            activity.setupLeftClick(this::handleBack);
            activity.setupRightClick(this::handleForward);
        }
        onVisible();
        onStarted();
    }

    /**
     * Overridden by HomeWebviewVideoFragmentVM. Runs before the client is set and before any page
     * loads, so JavaScript and DOM storage are already on for the first page.
     */
    public void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Goes back in the page history first. With no history, the activity's onBackPressed runs,
     * which in HomeActivity may close the drawer, pop the back stack or show the exit dialog.
     */
    public void handleBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack();
        else if (getActivity() != null) getActivity().onBackPressed();
    }

    public void handleForward() {
        // With no forward history, the click does nothing.
        if (binding.webView.canGoForward()) binding.webView.goForward();
    }
}
