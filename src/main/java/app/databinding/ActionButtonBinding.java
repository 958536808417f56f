package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;

/**
 * Abstract binding for view_home_video_consultation_webview_warning. HomeVideoConsultationBinding
 * includes it in slot 3. It has no bindable variables.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @i.o0_2
    public final Button confirmButton;
    @i.o0_2
    public final TextView titleView;
    /**
     * Stores the button and the title view. The subclass supplies them from its slot array.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }
    @i.o0_2
    public static ActionButtonBinding inflate(@i.o0_2 LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    public static ActionButtonBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @i.o0_2
    @Deprecated
    public static ActionButtonBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object bindingComponent) {
        // The cast holds only if view_home_video_consultation_webview_warning produces this type.
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_home_video_consultation_webview_warning, root, attachToRoot, bindingComponent);
    }
    @i.o0_2
    @Deprecated
    public static ActionButtonBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 Object bindingComponent) {
        // Inflates without a parent, so the returned view is detached.
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_home_video_consultation_webview_warning, null, false, bindingComponent);
    }
    public static ActionButtonBinding bind(@i.o0_2 View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionButtonBinding bind(@i.o0_2 View view, @i.q0_2 Object bindingComponent) {
        // The view must come from view_home_video_consultation_webview_warning.
        return (ActionButtonBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.view_home_video_consultation_webview_warning);
    }
}
