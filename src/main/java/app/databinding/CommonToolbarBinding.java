/*
 * Gives typed access to an inflated toolbar layout: six child views held as final fields, plus
 * four nullable Boolean flags that a concrete subclass pushes into those views. Callers get an
 * instance in one of two ways: by inflating through a static inflate overload, or by attaching to
 * an existing view through bind. Both routes resolve the data-binding component before handing off
 * to ViewDataBinding. The flags start out null, and each getter reports whatever the matching
 * setter last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the setters, and so the way each flag reaches the views, live in a subclass
 * made for this layout.
 */
public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconHome;

  /**
   * Null until setShowIcon runs, and the same holds for the other three Boolean flags.
   */
  @Bindable
  public Boolean showIcon;

  @NonNull
  public final ImageView iconBack;

  @Bindable
  public Boolean showAction;

  @NonNull
  public final ImageView iconSearch;

  @Bindable
  public Boolean showBadge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView label;

  @Bindable
  public Boolean showTitle;

  /**
   * The view references arrive in an order that differs from the field declarations, so a subclass
   * must match this parameter list, not the field list.
   */
  public CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconHome, ImageView iconBack, ImageView iconSearch,
                              ImageView iconMenu, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconHome = iconHome;
    this.iconBack = iconBack;
    this.iconSearch = iconSearch;
    this.iconMenu = iconMenu;
    this.container = container;
    this.label = label;
  }

  public abstract void setShowTitle(@Nullable Boolean showTitle);

  @Nullable
  public Boolean getShowTitle() {
    return showTitle;
  }

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  @Nullable
  public Boolean getShowIcon() {
    return showIcon;
  }

  public abstract void setShowAction(@Nullable Boolean showAction);

  @Nullable
  public Boolean getShowAction() {
    return showAction;
  }

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  @Nullable
  public Boolean getShowBadge() {
    return showBadge;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then the two-argument overload passes a null parent and
    // false, so the returned root is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
    // inflateInternal inflates the layout resource named here, attaching it to root only when
    // attachToRoot is true, and returns the binding built for it.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.toolbar_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.toolbar_home, null, false, component);
  }

  public static CommonToolbarBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one. The cast below expects that
    // view to come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonToolbarBinding)bind(component, view, com.telretra.app.R.layout.toolbar_home);
  }
}
