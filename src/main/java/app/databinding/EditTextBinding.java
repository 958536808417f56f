/*
 * Declares the abstract binding for an edit-text layout: a label TextView, an EditText and a
 * bindable text string. Concrete subclasses supply setText. The static inflate and bind overloads
 * create an instance for the layout id AppResources.StyleIds.EDIT_TEXT or attach one to an
 * existing view, and the short forms delegate with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telretra.app.AppResources;

public abstract class EditTextBinding extends ViewDataBinding {
    @Bindable
    public String text;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView label;

    /**
     * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The two
     * views come from the subclass's mapped bindings array.
     */
    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
              EditText editText, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.label = label;
    }
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        // Returns whatever was last stored in text, which is null until it is set.
        return text;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, and the cast expects that
        // binding to extend EditTextBinding. With attachToRoot false, the root only supplies
        // layout parameters.
        return (EditTextBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.EDIT_TEXT, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
        return (EditTextBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.EDIT_TEXT, null, false, bindingComponent);
    }

    @Deprecated
    public static EditTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (EditTextBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.EDIT_TEXT);
    }
}
