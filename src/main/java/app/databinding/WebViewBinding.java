/*
 * Declares the abstract binding for a web screen: a SwipeRefreshLayout, a WebView, and two
 * included child bindings, a toolbar panel and a menu button. The two bindable values, webHandler
 * and refreshHandler, are set through abstract setters that concrete subclasses implement, and the
 * getters just read the fields. The static inflate and bind overloads create an instance for
 * AppResources.StyleIds.WEB_VIEW or attach one to an existing view, and the short forms use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.tortavia.DocTvViewModel;
import app.ui.tortavia.ScreenState;
import com.telretra.app.AppResources;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * This field is public, so writing it directly bypasses the subclass's setWebHandler.
     */
    @Bindable
    public ScreenState webHandler;

    /**
     * refreshHandler is typed DocTvViewModel. Assign it through setRefreshHandler.
     */
    @Bindable
    public DocTvViewModel refreshHandler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The included layout's own binding, exposed so callers can reach its views and variables.
     */
    @NonNull
    public final ActionPanelBinding toolbarInclude;

    @NonNull
    public final ActionButtonBinding menuInclude;

    @NonNull
    public final WebView webView;

    /**
     * The views and the two child bindings come from the subclass's mapped bindings array, and
     * _localFieldCount sizes ViewDataBinding's tracking of observed fields.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
              SwipeRefreshLayout swipeRefresh, ActionPanelBinding toolbarInclude,
              ActionButtonBinding menuInclude, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.toolbarInclude = toolbarInclude;
        this.menuInclude = menuInclude;
        this.webView = webView;
    }
    public abstract void setWebHandler(@Nullable ScreenState webHandler);

    @Nullable
    public ScreenState getWebHandler() {
        return webHandler;
    }

    public abstract void setRefreshHandler(@Nullable DocTvViewModel refreshHandler);

    @Nullable
    public DocTvViewModel getRefreshHandler() {
        return refreshHandler;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding for WEB_VIEW extends WebViewBinding; with
        // attachToRoot false, the root only supplies layout parameters.
        return (WebViewBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.WEB_VIEW, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
        return (WebViewBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.WEB_VIEW, null, false, bindingComponent);
    }

    @Deprecated
    public static WebViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return (WebViewBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.WEB_VIEW);
    }
}
