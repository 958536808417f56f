/*
 * Declares the abstract binding for a web consultation screen. It holds a progress bar, a
 * swipe-refresh layout, an included warning binding and a web view, plus a bindable screen state
 * and loading flag. The static inflate and bind methods pass the web_consult layout id to
 * ViewDataBinding. A subclass must implement setLoading and setWebState to store the values and
 * schedule rebinding.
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
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.tortavia.ScreenState;

public abstract class WebConsultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is an included layout's binding rather than a plain view, so its own views and variables
   * are reached through it.
   */
  @NonNull
  public final ActionButtonBinding webviewWarningLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  public ScreenState webState;

  /**
   * Boxed so it can be null. Only a subclass decides how null is shown.
   */
  @Bindable
  public Boolean loading;

  public WebConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeRefreshLayout refreshLayout,
      ActionButtonBinding webviewWarningLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webviewWarningLayout = webviewWarningLayout;
    this.webView = webView;
  }

  /**
   * Write through these setters rather than the public fields, so the change reaches the views on
   * the next rebind.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  public abstract void setWebState(@Nullable ScreenState webState);

  @Nullable
  public ScreenState getWebState() {
    return webState;
  }

  @NonNull
  public static WebConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return (WebConsultBinding)ViewDataBinding.<WebConsultBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.web_consult, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (WebConsultBinding)ViewDataBinding.<WebConsultBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.web_consult, null, false, component);
  }

  public static WebConsultBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebConsultBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebConsultBinding)ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.web_consult);
  }
}
