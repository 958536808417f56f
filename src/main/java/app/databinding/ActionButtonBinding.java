/*
 * Gives typed access to the confirm button and title view of the
 * view_home_video_consultation_webview_warning layout, and offers static factories that inflate or
 * bind that layout. Every overload ends in the library's inflateInternal or bind with the same
 * layout id. When the caller gives no binding component, the default one is filled in.
 * HomeVideoConsultationBinding includes this layout and casts its included binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;

public abstract class ActionButtonBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final TextView titleView;
    /**
     * The concrete subclass passes in the views it found in the inflated hierarchy, and they are
     * stored once in final fields. _localFieldCount goes straight to ViewDataBinding.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }
    @androidx.annotation.NonNull
    public static ActionButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ActionButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActionButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only if the binding class the library maps to this layout id extends this
        // type. A null root with attachToRoot true leaves the view detached.
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_home_video_consultation_webview_warning, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActionButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attachment, so the caller must add
        // the returned root view to a hierarchy itself.
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_home_video_consultation_webview_warning, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActionButtonBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionButtonBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.view_home_video_consultation_webview_warning);
    }
}
