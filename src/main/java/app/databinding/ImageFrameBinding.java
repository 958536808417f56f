/*
 * Declares the typed binding for a layout holding a FrameLayout and an ImageView, with a
 * ConsultationViewModel as its only bindable value. setViewModel is abstract, so the
 * implementation decides whether a new model triggers any rebind. getViewModel returns the stored
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with the image frame
 * layout id. Every bind overload ends in the inherited bind. Each casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import consultation.ConsultationViewModel;
import com.telretra.app.R;

public abstract class ImageFrameBinding extends ViewDataBinding {
    /**
     * Null until a model is assigned through setViewModel or setVariable.
     */
    @Bindable
    public ConsultationViewModel viewModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;

    /**
     * The frame and image views arrive from layout mapping in the implementation.
     */
    public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable ConsultationViewModel viewModel);

    @Nullable
    public ConsultationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.imageFrameLayout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ImageFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.imageFrameLayout, null, false, component);
    }

    public static ImageFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (ImageFrameBinding) bind(component, view, R.layout.imageFrameLayout);
    }
}
