/*
 * Declares the abstract binding for a panel with one button, one message text and a bindable
 * DocTvViewModel handler. The static inflate and bind methods all pass the
 * view_home_video_consultation_error_services layout id to ViewDataBinding, and
 * ActionPanelBindingImpl supplies setHandler and the rebind logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.tortavia.DocTvViewModel;

public abstract class ActionPanelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.TextView messageView;

  /**
   * Read back by getHandler. Assign it only through setHandler, because a direct write skips the
   * dirty flag, the property-change notification and the rebind request.
   */
  @Bindable
  public DocTvViewModel handler;

  public ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button actionButton, android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. A null handler is
   * allowed and makes button clicks do nothing.
   */
  public abstract void setHandler(@Nullable DocTvViewModel handler);

  @Nullable
  public DocTvViewModel getHandler() {
    return handler;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return (ActionPanelBinding)ViewDataBinding.<ActionPanelBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.view_home_video_consultation_error_services, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActionPanelBinding)ViewDataBinding.<ActionPanelBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.view_home_video_consultation_error_services, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActionPanelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionPanelBinding)ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.view_home_video_consultation_error_services);
  }
}
