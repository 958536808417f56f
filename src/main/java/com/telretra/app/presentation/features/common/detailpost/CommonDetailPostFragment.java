/*
 * Shows a post's rendered page in a WebView with pull-to-refresh, a retry button on the error
 * panel and in-page back navigation. onViewCreated resolves the URL, sets the web settings and
 * client, wires the listeners and only then loads the page. The WebView client reports start,
 * error and finish back here, where they drive the view model's loading flag and switch the
 * binding between the web and error states.
 */
package com.telretra.app.presentation.features.common.detailpost;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.telretra.app.AppResources;
import com.telretra.app.domain.model.posts.PostEntity;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.views.webviewclient.IWebClientCommonListener;
import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;
import com.telretra.app.presentation.views.webviewclient.WebViewClientImpl;

import app.databinding.WebViewBinding2;

import detailpost.PostDetailViewModel;

import app.di.PresentationInjector;

import app.ui.tortavia.ScreenState;

public class CommonDetailPostFragment extends BaseFragmentVM<WebViewBinding2, PostDetailViewModel> {

    @Override
    public void inject(PresentationInjector component) {
        component.injectDetailPost(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.StyleIds.k;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    public PostEntity post;

    private static final String ARG_URL = "url";

    public static CommonDetailPostFragment newInstance(PostEntity post) {
        CommonDetailPostFragment fragment = new CommonDetailPostFragment();
        // The post is held in this field and its rendered URL is kept in the arguments, so the
        // post must be non-null.
        fragment.post = post;
        Bundle args = new Bundle();
        args.putString(ARG_URL, post.getGuid().getRendered());
        fragment.setArguments(args);
        return fragment;
    }

    public WebViewBinding2 binding6;

    public String url;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding6 = getBinding();
        binding6.setWebModel(ScreenState.WEBVIEW);
        // After recreation the post field is null because the fragment is rebuilt without
        // newInstance, so the URL saved in the arguments is used.
        url = post != null ? post.getGuid().getRendered() : getArguments().getString(ARG_URL);

        updateActivityState();
        configureWebSettings(binding6.webView.getSettings());
        setupWebView();
        setupListeners();
        // Comes last so the first load already uses the settings, client and listeners set above.
        binding6.webView.loadUrl(url);
    }

    private void onRetryClicked(View v) {
        viewModel.showLoading();
        // Retry loads the post URL again, not the page the user last navigated to; refresh below
        // reloads the current page instead.
        binding6.webView.loadUrl(url);
    }

    private boolean shouldOverrideUrl(TypeUrlWebView view, String url) {
        return viewModel.shouldOverrideUrl(view, url);
    }

    private void onRefresh() {
        binding6.refreshLayout.setRefreshing(true);
        viewModel.showLoading();
        binding6.webView.reload();
    }

    /**
     * Returns true when it consumed the back press by going back in the page history, false when
     * the caller should handle it.
     */
    public boolean handleBackPress() {
        if (binding6.webView.isShown() && binding6.webView.canGoBack()) {
            binding6.webView.goBack();
            return true;
        }
        return false;
    }

    public final void stopRefreshing() {
        // The spinner is cleared only if it is showing; the loading flag is finished either way.
        if (binding6.refreshLayout.isRefreshing()) {
            binding6.refreshLayout.setRefreshing(false);
        }
        viewModel.finishLoading();
    }

    public final void setupListeners() {
        binding6.errorWarning.confirmButton.setOnClickListener(this::onRetryClicked);
        binding6.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The same color is passed three times, so the refresh spinner uses one color.
        binding6.refreshLayout.setColorSchemeColors(getContext().getColor(AppResources.StringIds.n),
                getContext().getColor(AppResources.StringIds.n),
                getContext().getColor(AppResources.StringIds.n));
    }

    public final void updateActivityState() {
        // Only a live CommonActivity host is updated; any other or a destroyed activity is left
        // alone.
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).setNavigationVisible(true);
            ((CommonActivity) getActivity()).setBackButtonVisible(true);
        }
    }

    public final void setupWebView() {
        binding6.webView.setWebViewClient(new WebViewClientImpl(getContext(), this::shouldOverrideUrl, new IWebClientCommonListener() {
            @Override
            public void onPageStarted() {
                viewModel.showLoading();
            }

            @Override
            public void onPageError() {
                stopRefreshing();
                // The error panel holds the retry button wired in setupListeners.
                binding6.setWebModel(ScreenState.ERROR_WEBVIEW);
            }

            @Override
            public void onPageFinished(boolean isWebViewGotError, boolean isLoadingNoError, boolean isEmptyState) {
                stopRefreshing();
                binding6.setWebModel(ScreenState.WEBVIEW);
            }
        }));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // CookieManager is a process-wide instance, so accepting cookies here affects every
        // WebView in the app.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding6.webView, true);
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
