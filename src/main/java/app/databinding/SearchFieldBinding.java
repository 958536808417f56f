package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presentation.email.EmailViewModel;
import com.telretra.app.R;

/**
 * Abstract base for the search_field layout. It holds an icon, an input field and a hint view,
 * plus an EmailViewModel variable.
 */
public abstract class SearchFieldBinding extends ViewDataBinding {
    @i.o0_2
    public final ImageView iconView;
    @i.o0_2
    public final EditText inputField;
    @i.o0_2
    public final TextView hintView;
    @androidx.databinding.Bindable
    public EmailViewModel model;
    public SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, EditText inputField, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.inputField = inputField;
        this.hintView = hintView;
    }
    /**
     * The subclass sets model here. getModel returns null until that happens.
     */
    public abstract void setModel(@i.q0_2 EmailViewModel model);
    @i.q0_2
    public EmailViewModel getModel() {
        return model;
    }
    @i.o0_2
    public static SearchFieldBinding inflate(@i.o0_2 LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    public static SearchFieldBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    @Deprecated
    public static SearchFieldBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object bindingComponent) {
        // The cast holds only if search_field produces this binding type.
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_field, root, attachToRoot, bindingComponent);
    }
    @i.o0_2
    @Deprecated
    public static SearchFieldBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 Object bindingComponent) {
        // Inflates without a parent, so the returned view is detached.
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_field, null, false, bindingComponent);
    }
    public static SearchFieldBinding bind(@i.o0_2 View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchFieldBinding bind(@i.o0_2 View view, @i.q0_2 Object bindingComponent) {
        // The view must have been inflated from search_field.
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.search_field);
    }
}
