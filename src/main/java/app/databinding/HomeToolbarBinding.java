/*
 * Exposes an inflated toolbar layout as four final view fields plus three bindable values: a
 * visibility Boolean and title and subtitle strings. HomeToolbarBindingImpl supplies the setters,
 * which mark each value dirty and later write it into icon, titleView and subtitleView. The static
 * inflate and bind overloads fill in the default data-binding component and delegate to
 * ViewDataBinding, which builds the concrete binding for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Read by the subclass's executeBindings, where a null here is unboxed to false.
   */
  @Bindable
  public Boolean visible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @Bindable
  public String title;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public String subtitle;

  /**
   * Called from the subclass constructor with views taken from the mapped bindings array. The
   * fields never change after this.
   */
  public HomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView icon, Toolbar toolbar, TextView titleView,
                            TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Three of the overloads chain down to inflateInternal. This one and the two-argument form
   * inflate without a parent, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.toolbar_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.toolbar_common, null, false, component);
  }

  /**
   * Binds to an existing root view, resolving the default component here so callers need not pass
   * one.
   */
  public static HomeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns a ViewDataBinding, hence the cast to this type.
    return (HomeToolbarBinding)bind(component, view, com.telretra.app.R.layout.toolbar_common);
  }
}
