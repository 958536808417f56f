/*
 * Declares the abstract binding for the web screen layout. It holds a bindable ScreenState, a
 * swipe-to-refresh container, an included ActionButtonBinding for the error warning, and the
 * WebView. The concrete setWebModel decides from the state which of the refresh layout and the
 * warning is visible. The bind and inflate overloads pass the webView layout id to ViewDataBinding
 * and use the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telretra.app.AppResources;
import app.ui.tortavia.ScreenState;

public abstract class WebViewBinding2 extends ViewDataBinding {

    /**
     * Compared with ERROR_WEBVIEW and WEBVIEW when bindings run; any other value, null included,
     * hides both the refresh layout and the warning.
     */
    @androidx.databinding.Bindable
    public ScreenState webModel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ActionButtonBinding errorWarning;

    @NonNull
    public final WebView webView;

    /**
     * Stores the views the subclass resolved. errorWarning is a child binding, not a view, so its
     * root is what gets shown or hidden.
     */
    public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, ActionButtonBinding errorWarning, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.errorWarning = errorWarning;
        this.webView = webView;
    }

    public static WebViewBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WebViewBinding2) ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.webView);
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WebViewBinding2) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.webView, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view stays detached and has no parent layout
        // parameters.
        return (WebViewBinding2) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.webView, null, false, bindingComponent);
    }

    public abstract void setWebModel(@Nullable ScreenState webModel);

    @Nullable
    public ScreenState getWebModel() {
        return this.webModel;
    }
}
