/*
 * Declares the abstract binding for the main menu layout. It holds two bindable values, a
 * MenuState and a HomeViewModel, and leaves their setters to the concrete binding. The static bind
 * and inflate overloads route to ViewDataBinding.bind or inflateInternal with the mainMenu layout
 * id. When no binding component is passed, they fill in the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;
import app.menu.MenuState;
import com.telretra.app.AppResources;

public abstract class MainMenuBinding extends ViewDataBinding {

    /**
     * Read by getMenuState and written by the concrete setMenuState, which also marks it dirty for
     * the next rebind.
     */
    @androidx.databinding.Bindable
    public MenuState menuState;

    @androidx.databinding.Bindable
    public HomeViewModel userModel;

    public MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Binds a view hierarchy that already exists instead of inflating a new one, using the default
     * component.
     */
    public static MainMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMenuBinding bind(@NonNull View view,  @Nullable Object bindingComponent) {
        return (MainMenuBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.StyleIds.mainMenu);
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainMenuBinding) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.mainMenu, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the inflated root stays detached and gets no
        // layout parameters from a parent.
        return (MainMenuBinding) ViewDataBinding.inflateInternal(inflater, AppResources.StyleIds.mainMenu, null, false, bindingComponent);
    }

    public abstract void setMenuState(@Nullable MenuState menuState);

    public abstract void setUserModel(@Nullable HomeViewModel userModel);

    @Nullable
    public MenuState getMenuState() {
        return this.menuState;
    }

    @Nullable
    public HomeViewModel getUserModel() {
        return this.userModel;
    }
}
