/*
 * Abstract activity layer that adds toolbar hooks for the back button, menu, navigation and title;
 * setElevationVisible does nothing by default and may be overridden.
 */
package com.telretra.app.presentation.base;

import androidx.databinding.ViewDataBinding;

import app.presentation.base.BaseViewModel;

public abstract class BaseToolbarActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> {

    public abstract void setBackButtonVisible(boolean visible);

    public abstract void setMenuVisible(boolean visible);

    public abstract void setNavigationVisible(boolean visible);

    public abstract void setToolbarTitle(String title);

    public void setElevationVisible(boolean visible) {

    }
}
