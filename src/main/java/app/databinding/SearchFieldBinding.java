/*
 * Abstract binding for the search_field layout, holding its icon, input field and hint views plus
 * a bindable EmailViewModel. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with the search_field layout id. When the caller gives no binding
 * component, the default one is supplied. A concrete subclass finds the views, passes them to the
 * constructor and implements setModel.
 */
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

public abstract class SearchFieldBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final EditText inputField;
    @androidx.annotation.NonNull
    public final TextView hintView;
    /**
     * The field is public and is written by the subclass's setModel. getModel returns it as is.
     */
    @androidx.databinding.Bindable
    public EmailViewModel model;
    /**
     * Views are stored once in final fields, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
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
    public abstract void setModel(@androidx.annotation.Nullable EmailViewModel model);
    @androidx.annotation.Nullable
    public EmailViewModel getModel() {
        return model;
    }
    @androidx.annotation.NonNull
    public static SearchFieldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static SearchFieldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchFieldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the binding the library maps to search_field extends this class.
        // Otherwise it throws ClassCastException.
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_field, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchFieldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is not attached and the caller must add it to a
        // hierarchy.
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_field, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from search_field, using the default component.
     */
    public static SearchFieldBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchFieldBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (SearchFieldBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.search_field);
    }
}
