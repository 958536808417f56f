/*
 * Declares the binding type for the details layout, holding an icon ImageView, three label
 * TextViews and two bindable strings, title and description. The setters are left abstract for a
 * subclass, while the getters return the stored fields. Each overload without a component passes
 * DataBindingUtil's default one. Every path ends in a ViewDataBinding call whose result is cast to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;

public abstract class DetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    /**
     * The four views are supplied already cast, and localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public DetailsBinding(Object _bindingComponent,
                          View root,
                          int localFieldCount,
                          ImageView icon,
                          TextView labelOne,
                          TextView labelTwo,
                          TextView labelThree
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Both getters return null until a value has been stored in the matching field.
     */
    @Nullable
    public java.lang.String getDescription() {
        return description;
    }

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setDescription(@Nullable java.lang.String description);

    @Bindable
    public java.lang.String description;
    @Bindable
    public java.lang.String title;

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument overload, so the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates details under root, attaching only when attachToRoot is true.
        return (DetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.details,
                root, attachToRoot, component);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // A null parent and false give a detached tree that the caller must place itself.
        return (DetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.details,
                null, false, component);
    }

    @Deprecated
    public static DetailsBinding bind(@NonNull View view, @Nullable Object component
    ) {
        // Binds a view already inflated from the details layout instead of inflating it again.
        return (DetailsBinding) ViewDataBinding.bind(component, view, R.layout.details);
    }

    public static DetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
