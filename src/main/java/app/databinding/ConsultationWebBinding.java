/*
 * Declares the typed binding for the consultation web screen. It holds the progress bar, the
 * swipe-refresh container, the included warning binding and the WebView, plus two bindable values:
 * a ScreenState and a loading flag. The setters are abstract, so the implementation decides how a
 * new value reaches the views, while the getters just return the stored fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id. Every bind overload
 * ends in the inherited bind. Each casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.tortavia.ScreenState;
import com.telretra.app.R;

public abstract class ConsultationWebBinding extends ViewDataBinding {
    /**
     * Public so the implementation can read it while binding. Assign it through setWebState
     * instead, so the change is flagged and a rebind is requested.
     */
    @Bindable
    public ScreenState webState;
    /**
     * Boxed, so it can be null. The shown implementation unboxes null as false.
     */
    @Bindable
    public Boolean loading;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ActionButtonBinding warningBinding;
    @NonNull
    public final WebView webView;

    /**
     * The implementation passes in the views it found during layout mapping. _localFieldCount is
     * the number of observable local fields the base class tracks for change events.
     */
    public ConsultationWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, SwipeRefreshLayout refreshLayout, ActionButtonBinding warningBinding,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.warningBinding = warningBinding;
        this.webView = webView;
    }

    public abstract void setWebState(@Nullable ScreenState webState);

    @Nullable
    public ScreenState getWebState() {
        return webState;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    @NonNull
    public static ConsultationWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, as does every overload here that takes no component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsultationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return (ConsultationWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consultationWebLayout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ConsultationWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.consultationWebLayout, null, false, component);
    }

    public static ConsultationWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultationWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (ConsultationWebBinding) bind(component, view, R.layout.consultationWebLayout);
    }
}
