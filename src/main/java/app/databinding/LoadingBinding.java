/*
 * Declares the abstract binding for a loading view made of a progress bar and a text label, with
 * one bindable string for the label. The static inflate and bind methods pass the loading layout
 * id to ViewDataBinding. A subclass must supply setText to store the value and schedule the label
 * update.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView label;

  /**
   * Exposed through getText. Write it through setText so the change is flagged for rebinding.
   */
  @Bindable
  public String text;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the new view is not added to
   * it.
   */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LoadingBinding)ViewDataBinding.<LoadingBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoadingBinding)ViewDataBinding.<LoadingBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.loading, null, false, component);
  }

  /**
   * Use this when the view was already inflated from the loading layout. It does not inflate
   * anything.
   */
  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingBinding)ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.loading);
  }
}
