/*
 * Runs a video consultation page in a WebView inside the home screen. On view creation it reads
 * the show-nav argument and maps the host's left and right clicks to WebView back and forward. It
 * then configures JavaScript, storage, autoplay and cookies, and installs a client that hands URL
 * decisions to the view model plus a chrome client that answers permission requests. The view
 * model drives the screen through LiveData: URLs to load, denial flags, exit requests and errors,
 * each mapped to a ScreenState on the binding. canGoBack and canGoForward are refreshed on each
 * finished page and read by the back/forward handlers and onReleaseResources.
 */
package com.telretra.app.presentation.features.home.sections.videochat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telretra.app.R;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;
import com.telretra.app.presentation.views.webviewclient.IWebClientCommonListener;
import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;
import com.telretra.app.presentation.views.webviewclient.WebViewClientImpl;

import app.databinding.WebViewBinding;

import app.di.PresentationInjector;

import app.ui.tortavia.DocTvViewModel;
import app.ui.tortavia.ScreenState;

public class HomeVideoConsultationFragment extends
    BaseFragmentVM<WebViewBinding, DocTvViewModel>
{

    public static final String TAG = "HomeVideoConsultationFragment";
    public static final String KEY_SHOW_NAV = TAG + "::KeyShowNav";

    public WebViewBinding binding;
    /**
     * The history flags start false in onViewCreated and are overwritten by onPageFinished.
     * showNav caches the argument for the page-finished callback.
     */
    public boolean showNav, canGoBack, canGoForward;

    public HomeVideoConsultationFragment() {
    }

    /**
     * Stores showNav in the arguments Bundle so it survives fragment recreation.
     */
    public static HomeVideoConsultationFragment newInstance(boolean showNav) {
        HomeVideoConsultationFragment fragment = new HomeVideoConsultationFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_NAV, showNav);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectVideoConsultation(this);
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    public void onLazyLoad() {
        // Lazy loading only calls requestOtac(). Pages load when the URL stream emits.
        viewModel.requestOtac();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        // The binding starts in WEBVIEW state before any observer can switch it.
        binding.setWebHandler(ScreenState.WEBVIEW);
        showNav = showNav();
        onVisible();
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setProgressVisible(true);
            ((HomeActivity) getActivity()).setRefreshing(true);
            ((HomeActivity) getActivity()).setTabsVisible(showNav);
        }
        // Clears stale history flags so back and forward act on nothing until the first page
        // finishes.
        canGoBack = canGoForward = false;
        setupActivity();
        // Settings and the clients are in place before observeUrl, so the first loadUrl already
        // runs with them.
        configureWebSettings(binding.webView.getSettings());
        setupWebView();
        setupListeners();
        observeUrl();
        observeCameraPermission();
        observeMicPermission();
        observeExit();
        observeError();

        onStarted();
    }

    public final boolean showNav() {
        return getArguments() != null && getArguments().getBoolean(KEY_SHOW_NAV);
    }

    public final void setupListeners() {
        binding.menuInclude.confirmButton.setOnClickListener(this::openDocTv);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshWebView);
        binding.swipeRefresh.setColorSchemeColors(getContext().getColor(R.color.color_193076), getContext().getColor(R.color.color_193076), getContext().getColor(R.color.color_193076));
    }

    private void openDocTv(View view) {
        // Resets view model state, then loads the current URL kept in the session.
        viewModel.resetState();
        binding.webView.loadUrl(SessionInfo.getInstance().getDocTVCurrentUrl());
    }

    private void onRefreshWebView() {
        binding.swipeRefresh.setRefreshing(true);
        viewModel.resetState();
        binding.webView.reload();
    }

    public final void setupActivity() {
        // Hides the host's forward state, shows its progress and routes its left and right clicks
        // to WebView history.
        withActivity(activity -> {
            activity.onBooleanEvent(false);
            activity.setProgressVisible(true);
            activity.setupLeftClick(this::handleBack);
            activity.setupRightClick(this::handleForward);
        });
    }

    /**
     * Callback that withActivity runs against the host only when the host is a usable
     * HomeActivity.
     */
    public interface ActivityAction {
        void run(HomeActivity activity);
    }

    public final void withActivity(ActivityAction action) {
        // Does nothing when the host is missing, destroyed or not a HomeActivity, or when the
        // action is null.
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity && action != null) {
            action.run((HomeActivity) getActivity());
        }
    }

    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Media may play without a prior user gesture
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Keeps the WebView's default user agent and appends a space, the string resource and an
        // app-specific suffix.
        settings.setUserAgentString(settings.getUserAgentString() + " " + getString(R.string.webview_android_userAgent) + "/com.example.healthapp/2.1");
        // Allow passive HTTP content (images, media) on HTTPS pages to load correctly
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Accept third-party cookies in the web view
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        // Renders the WebView on a hardware layer.
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public final void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClientImpl(getContext(), this::shouldOverrideUrl, new IWebClientCommonListener()
        {

            @Override
            public void onPageFinished(boolean canGoBack, boolean canGoForward, boolean isLoading) {
                // Stores the history flags that handleBack and handleForward read.
                HomeVideoConsultationFragment.this.canGoBack = canGoBack;
                HomeVideoConsultationFragment.this.canGoForward = canGoForward;
                // This is the listener's own applyNavState, which changes refreshing only when
                // showNav is true. The fragment's version sets it unconditionally.
                withActivity(this::applyNavState);
                // Stops the swipe spinner, returns to WEBVIEW state and notifies the view model
                // that loading is done.
                binding.swipeRefresh.setRefreshing(false);
                binding.setWebHandler(ScreenState.WEBVIEW);
                viewModel.onDismiss();
            }

            private void applyNavState(HomeActivity activity) {
                if (showNav) activity.setRefreshing(canGoBack);
                activity.onBooleanEvent(canGoForward);
            }

            @Override
            public void onPageError() {
                // A failed page switches the binding to ERROR_WEBVIEW until a later page finishes.
                binding.setWebHandler(ScreenState.ERROR_WEBVIEW);
            }

            @Override
            public void onPageStarted() {
                viewModel.resetState();
            }
        }));

        binding.webView.setWebChromeClient(new WebChromeClient()
        {
            // Grants the requested resources to pages served over HTTPS
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource when the origin scheme is https in any letter
                // case, such as "HTTPS". A null origin or any other scheme is denied.
                if (request.getOrigin() != null && "https".equalsIgnoreCase(request.getOrigin().getScheme()))
                    request.grant(request.getResources());
                else
                    request.deny();
            }
        });
    }

    /**
     * Returns true only when the WebView stepped back. Otherwise it triggers the activity's back
     * handling and returns false.
     */
    public boolean handleBack() {
        if (binding != null && binding.webView.isShown() && canGoBack) {
            binding.webView.goBack();
            return true;
        } else if (getActivity() != null && !getActivity().isDestroyed()) getActivity().onBackPressed();
        return false;
    }

    public boolean handleForward() {
        // Returns false and does nothing when the WebView is hidden or has no forward history.
        if (binding.webView.isShown() && canGoForward) {
            binding.webView.goForward();
            return true;
        }
        return false;
    }

    @Override
    public void onReleaseResources() {
        // On release, pushes the last known history flags to the host.
        withActivity(this::applyNavState);
    }

    private void applyNavState(HomeActivity activity) {
        activity.setRefreshing(canGoBack);
        activity.onBooleanEvent(canGoForward);
    }

    private boolean shouldOverrideUrl(TypeUrlWebView typeUrlWebView, String url) {
        // URL override decisions come from the view model's shouldOverrideUrl.
        return viewModel.shouldOverrideUrl(typeUrlWebView, url);
    }

    public final void observeUrl() {
        viewModel.getUrlData().observe(getViewLifecycleOwner(), this::loadUrl);
    }

    public final void observeMicPermission() {
        // The mic and camera observers both subscribe to getHasErrorData, so each emission runs
        // both handlers.
        viewModel.getHasErrorData().observe(getViewLifecycleOwner(), this::onMicPermissionDenied);
    }

    public final void observeCameraPermission() {
        viewModel.getHasErrorData().observe(getViewLifecycleOwner(), this::onCameraPermissionDenied);
    }

    private void onMicPermissionDenied(Boolean denied) {
        // Switches to PERMISSION_DENIED whatever the Boolean value is.
        binding.setWebHandler(ScreenState.PERMISSION_DENIED);
    }

    private void onCameraPermissionDenied(Boolean denied) {
        binding.setWebHandler(ScreenState.PERMISSION_DENIED);
    }

    private void loadUrl(String url) {
        // Logs each URL that the view model emits before the WebView loads it.
        Log.d(TAG, "TortaVia URL in webView => [" + url + "]");
        binding.webView.loadUrl(url);
    }

    public final void observeExit() {
        viewModel.getCloseData().observe(getViewLifecycleOwner(), this::onExitRequested);
    }

    public final void observeError() {
        viewModel.getErrorData().observe(getViewLifecycleOwner(), this::onError);
    }

    private void onError(AppException error) {
        // An EmptyException clears the screen state to NONE. Other errors show their message and
        // switch to ERROR_SERVICES.
        if (error instanceof EmptyException)
            binding.setWebHandler(ScreenState.NONE);
        else {
            binding.toolbarInclude.messageView.setText(getErrorMessage(error).message);
            binding.setWebHandler(ScreenState.ERROR_SERVICES);
        }
    }

    private void onExitRequested(Boolean resetSessionReq) {
        // The Boolean is not read. Any emission asks the host to reset the session.
        withActivity(HomeActivity::onSessionReset);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 456 clear the screen state and resume the view model's
        // flow. The result code and data are not checked.
        if (requestCode == 456) {
            binding.setWebHandler(ScreenState.NONE);
            viewModel.resumeFlow();
        }
    }
}
