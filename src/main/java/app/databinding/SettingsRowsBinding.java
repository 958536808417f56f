package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import doctoronline.ListItemModel;
import com.telretra.app.R;

/**
 * Abstract base for the settings_rows layout with three rows. Its two bindable variables are
 * `expanded` and `model`.
 */
public abstract class SettingsRowsBinding extends ViewDataBinding {
    @i.o0_2
    public final LinearLayout firstRow;
    @i.o0_2
    public final LinearLayout secondRow;
    @i.o0_2
    public final LinearLayout thirdRow;
    @androidx.databinding.Bindable
    public Boolean mExpanded;
    @androidx.databinding.Bindable
    public ListItemModel mModel;
    public SettingsRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
    /**
     * `expanded` may be null. ExpandableCardBinding treats null as false and hides its third row.
     */
    public abstract void setExpanded(@i.q0_2 Boolean expanded);
    @i.q0_2
    public Boolean getExpanded() {
        return mExpanded;
    }
    /**
     * Subclasses decide whether a new model rebinds anything. ExpandableCardBinding only stores
     * it.
     */
    public abstract void setModel(@i.q0_2 ListItemModel model);
    @i.q0_2
    public ListItemModel getModel() {
        return mModel;
    }
    @i.o0_2
    public static SettingsRowsBinding inflate(@i.o0_2 LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    public static SettingsRowsBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    @Deprecated
    public static SettingsRowsBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.settings_rows, root, attachToRoot, bindingComponent);
    }
    @i.o0_2
    @Deprecated
    public static SettingsRowsBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 Object bindingComponent) {
        // Inflates with no parent, so the returned view is detached.
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.settings_rows, null, false, bindingComponent);
    }
    public static SettingsRowsBinding bind(@i.o0_2 View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsRowsBinding bind(@i.o0_2 View view, @i.q0_2 Object bindingComponent) {
        // The cast requires the view to have been inflated from settings_rows.
        return (SettingsRowsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.settings_rows);
    }
}
