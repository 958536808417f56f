/*
 * Declares the abstract binding for the two-text layout, the same layout id that
 * MainMenuBindingImpl includes as menuAppOptions. It holds a bindable HomeViewModel whose setter
 * is left to the concrete binding. It keeps the two TextViews that the subclass constructor hands
 * in. Its bind and inflate overloads route to ViewDataBinding with the menuAppOptions layout id
 * and use the default component when none is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;
import com.telretra.app.AppResources;

public abstract class TextPairBinding extends ViewDataBinding {

    /**
     * Read by getUserModel and written by the concrete setUserModel, which also schedules a
     * rebind.
     */
    @androidx.databinding.Bindable
    public HomeViewModel userModel;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The views come from the subclass's mapped binding slots; this constructor only stores them.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TextPairBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the view is expected to come from the menuAppOptions
        // layout so the cast matches.
        return (TextPairBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.menuAppOptions);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.menuAppOptions, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.menuAppOptions, null, false, bindingComponent);
    }

    public abstract void setUserModel(@Nullable HomeViewModel userModel);

    @Nullable
    public HomeViewModel getUserModel() {
        return this.userModel;
    }
}
