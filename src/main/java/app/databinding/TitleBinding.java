/*
 * Wraps the title layout, exposing its single TextView and the HomeViewModel it binds to.
 * Instances come from inflate or bind, each of which passes R.layout.title to ViewDataBinding; a
 * concrete subclass stores the view model through setState, and getState reads that field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;
import app.home.HomeViewModel;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Public so the concrete setState can assign it; stays null until that method runs.
   */
  @Bindable
  public HomeViewModel state;

  /**
   * Hands the first three arguments to ViewDataBinding and keeps the title view found in the
   * inflated layout.
   */
  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Left to a concrete subclass; getState only returns whatever that subclass stores in state.
   */
  public abstract void setState(@Nullable HomeViewModel state);

  @Nullable
  public HomeViewModel getState() {
    return state;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.title, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, null, false, component);
  }

  public static TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree and casts the general binding returned for the title layout
    // id.
    return (TitleBinding)ViewDataBinding.bind(component, view, R.layout.title);
  }
}
