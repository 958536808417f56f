/*
 * Wraps an inflated drawer layout: the drawer, a pager, tabs and a container as final views, two
 * nested bindings, and five bindable values including a HomeViewModel. A concrete subclass for
 * this layout supplies the abstract setters that move those values into the views. The static
 * inflate overloads reach inflateInternal with this layout's resource, while bind attaches to a
 * root that is already inflated. Both routes fill in the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.home.HomeViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @Bindable
  public Boolean drawerOpen;

  @Bindable
  public Boolean tabsVisible;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  public Boolean pagerEnabled;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding, and the header's own views and variables are reached through it.
   */
  @NonNull
  public final MainMenuBinding navHeader;

  /**
   * Null until setViewModel runs, and getViewModel reports that stored value.
   */
  @Bindable
  public HomeViewModel viewModel;

  @NonNull
  public final TabLayout tabs;

  /**
   * The toolbar's nested binding, through which its CommonToolbarBinding flags such as
   * setShowTitle can be set.
   */
  @NonNull
  public final CommonToolbarBinding toolbarBinding;

  @Bindable
  public Boolean toolbarVisible;

  /**
   * Six views arrive in a fixed order that differs from the field declarations, so a subclass must
   * pass them in this parameter order.
   */
  public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           DrawerLayout drawer, FrameLayout container, MainMenuBinding navHeader,
                           TabLayout tabs, CommonToolbarBinding toolbarBinding,
                           ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.container = container;
    this.navHeader = navHeader;
    this.tabs = tabs;
    this.toolbarBinding = toolbarBinding;
    this.pager = pager;
  }

  /**
   * Implemented by the concrete subclass. The matching getter only returns the field this setter
   * writes.
   */
  public abstract void setDrawerOpen(@Nullable Boolean drawerOpen);

  @Nullable
  public Boolean getDrawerOpen() {
    return drawerOpen;
  }

  public abstract void setTabsVisible(@Nullable Boolean tabsVisible);

  @Nullable
  public Boolean getTabsVisible() {
    return tabsVisible;
  }

  public abstract void setPagerEnabled(@Nullable Boolean pagerEnabled);

  @Nullable
  public Boolean getPagerEnabled() {
    return pagerEnabled;
  }

  public abstract void setToolbarVisible(@Nullable Boolean toolbarVisible);

  @Nullable
  public Boolean getToolbarVisible() {
    return toolbarVisible;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Chains to the four-argument overload with the default component. attachToRoot decides whether
   * the drawer root is added to root.
   */
  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.main_drawer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
    // A null parent and false attach mean the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.main_drawer, null, false, component);
  }

  public static MainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id, which is cast to the drawer
    // type.
    return (MainDrawerBinding)bind(component, view, com.telretra.app.R.layout.main_drawer);
  }
}
