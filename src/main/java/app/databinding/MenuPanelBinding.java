/*
 * Declares the abstract binding for a two-part panel: a left and a right LinearLayout plus a
 * bindable SubscriptionWebPresenter. ClickablePanelBinding implements setPresenter and turns taps
 * on the two layouts into presenter calls, reading the presenter field at the moment of each tap.
 * The static inflate and bind overloads create an instance for AppResources.StyleIds.MENU_PANEL or
 * attach one to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telretra.app.AppResources;
import app.subscription.SubscriptionWebPresenter;

public abstract class MenuPanelBinding extends ViewDataBinding {
    /**
     * ClickablePanelBinding's click callback reads this public field directly. Assigning it
     * without setPresenter skips the property notification and the rebind request.
     */
    @Bindable
    public SubscriptionWebPresenter presenter;

    /**
     * Receives the first click listener in ClickablePanelBinding, whose taps call openSport.
     */
    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Receives the second click listener in ClickablePanelBinding, whose taps call
     * openPhysiotherapy.
     */
    @NonNull
    public final LinearLayout rightLayout;

    public MenuPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
              LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
    public abstract void setPresenter(@Nullable SubscriptionWebPresenter presenter);

    @Nullable
    public SubscriptionWebPresenter getPresenter() {
        // Returns null until a presenter has been stored.
        return presenter;
    }

    @NonNull
    public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding for MENU_PANEL extends MenuPanelBinding; the short
        // overloads above end here with the default component.
        return (MenuPanelBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.MENU_PANEL, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
        return (MenuPanelBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.MENU_PANEL, null, false, bindingComponent);
    }

    @Deprecated
    public static MenuPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MenuPanelBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.MENU_PANEL);
    }
}
