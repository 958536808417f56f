/*
 * Declares the abstract binding for a layout whose one exposed view is an ImageView, which
 * SplashBinding extends. The static inflate and bind overloads create an instance for the layout
 * id AppResources.StyleIds.IMAGE_ITEM or attach one to an existing view, and the short forms pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telretra.app.AppResources;

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * No bindable variables are declared here, so a subclass only supplies the mapped ImageView
     * and its own local field count.
     */
    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
              ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding for the IMAGE_ITEM layout extends ImageItemBinding;
        // with attachToRoot false, the root only supplies layout parameters.
        return (ImageItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.IMAGE_ITEM, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
        return (ImageItemBinding)ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.IMAGE_ITEM, null, false, bindingComponent);
    }

    @Deprecated
    public static ImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ImageItemBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.IMAGE_ITEM);
    }
}
