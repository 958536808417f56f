/*
 * Abstract binding for the settings_rows layout, keeping the three row containers, a bindable
 * expanded flag and a bindable ListItemModel. It offers static factories that inflate or bind that
 * layout, using the default component when none is given. ExpandableCardBinding is the concrete
 * form in this package. It uses the expanded flag to show or hide thirdRow and never reads the
 * model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import doctoronline.ListItemModel;
import com.telretra.app.R;

public abstract class SettingsRowsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout firstRow;
    @androidx.annotation.NonNull
    public final LinearLayout secondRow;
    /**
     * This is the only row whose visibility is bound, through the expanded flag in
     * ExpandableCardBinding.
     */
    @androidx.annotation.NonNull
    public final LinearLayout thirdRow;
    /**
     * Nullable Boolean. ExpandableCardBinding unboxes null to false, which hides thirdRow.
     */
    @androidx.databinding.Bindable
    public Boolean mExpanded;
    @androidx.databinding.Bindable
    public ListItemModel mModel;
    /**
     * The subclass passes the rows in first, second, third order, and they are stored once in
     * final fields.
     */
    public SettingsRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
    /**
     * The implementation in ExpandableCardBinding sets dirty bit 0x1 and requests a rebind, which
     * updates thirdRow's visibility.
     */
    public abstract void setExpanded(@androidx.annotation.Nullable Boolean expanded);
    @androidx.annotation.Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }
    /**
     * The implementation in ExpandableCardBinding only stores the value, without scheduling a
     * rebind.
     */
    public abstract void setModel(@androidx.annotation.Nullable ListItemModel model);
    @androidx.annotation.Nullable
    public ListItemModel getModel() {
        return mModel;
    }
    @androidx.annotation.NonNull
    public static SettingsRowsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static SettingsRowsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static SettingsRowsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on the library mapping settings_rows to a subclass of this type, such as
        // ExpandableCardBinding.
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.settings_rows, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static SettingsRowsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent the root is created detached, and the caller adds it to a view hierarchy.
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.settings_rows, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from settings_rows, using the default component.
     */
    public static SettingsRowsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsRowsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.settings_rows);
    }
}
