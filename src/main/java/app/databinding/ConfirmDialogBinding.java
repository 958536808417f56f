/*
 * Abstract binding for the confirm_dialog layout, holding the confirm button, title and message
 * views and the bindable ConsultationViewModel. Static factories inflate or bind that layout,
 * passing the default component when none is given. Their casts rely on the library producing a
 * subclass such as ConfirmCancelBinding. Each subclass implements setModel and chooses which dirty
 * bits it sets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;
import consultation.ConsultationViewModel;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView messageView;
    /**
     * The field is public and written by the subclass's setModel. getModel returns whatever was
     * last stored, and null before any call.
     */
    @androidx.databinding.Bindable
    public ConsultationViewModel mModel;
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    /**
     * ConfirmCancelBinding implements this by storing the model, marking a dirty bit and
     * requesting a rebind.
     */
    public abstract void setModel(@androidx.annotation.Nullable ConsultationViewModel model);
    @androidx.annotation.Nullable
    public ConsultationViewModel getModel() {
        return mModel;
    }
    @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal returns the binding the library maps to confirm_dialog. The cast fails
        // if that binding is not a ConfirmDialogBinding.
        return (ConfirmDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.confirm_dialog, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // No parent is given, so the root is created detached and the caller must add it to a
        // hierarchy.
        return (ConfirmDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.confirm_dialog, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from confirm_dialog, using the default component.
     */
    public static ConfirmDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfirmDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ConfirmDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.confirm_dialog);
    }
}
