/*
 * Declares the typed binding for a form layout with a ConstraintLayout barrier, a FrameLayout
 * container and two included toolbar bindings, one used as header and one as footer. It keeps
 * three bindable values: a title and flags for showing the header and footer. Their setters are
 * abstract, so an implementation decides how each value reaches the views, while the getters
 * return the stored fields. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * the form layout id. Every bind overload reaches the inherited bind. Each casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;

public abstract class FormBarrierBinding extends ViewDataBinding {
    /**
     * Public so an implementation can read it. Changes should go through setTitle so they can be
     * flagged and rebound.
     */
    @Bindable
    public String title;
    /**
     * Boxed, so null is possible alongside true and false.
     */
    @Bindable
    public Boolean showHeader;
    @Bindable
    public Boolean showFooter;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final HomeToolbarBinding header;
    @NonNull
    public final CommonToolbarBinding footer;

    /**
     * Takes the mapped views and included bindings in the order barrier, container, header,
     * footer.
     */
    public FormBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, FrameLayout container, HomeToolbarBinding header,
            CommonToolbarBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.container = container;
        this.header = header;
        this.footer = footer;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setShowHeader(@Nullable Boolean showHeader);

    @Nullable
    public Boolean getShowHeader() {
        return showHeader;
    }

    public abstract void setShowFooter(@Nullable Boolean showFooter);

    @Nullable
    public Boolean getShowFooter() {
        return showFooter;
    }

    @NonNull
    public static FormBarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return (FormBarrierBinding) ViewDataBinding.inflateInternal(inflater, R.layout.formBarrierLayout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FormBarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FormBarrierBinding) ViewDataBinding.inflateInternal(inflater, R.layout.formBarrierLayout, null, false, component);
    }

    public static FormBarrierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBarrierBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (FormBarrierBinding) bind(component, view, R.layout.formBarrierLayout);
    }
}
