/*
 * Pushes a MenuState and a HomeViewModel into three included child bindings and sends avatar
 * clicks back to the view model. The setters OR a bit into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, updates only the children whose
 * inputs changed and runs each child's pending bindings. The constructor maps six view slots and
 * registers the children. It ends with invalidateAll so that the first pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.telretra.app.AppResources;
import adapters.BindingAdapters;
import callback.ClickHandler;
import app.home.HomeViewModel;
import app.menu.MenuState;

public class MainMenuBindingImpl extends MainMenuBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final LinearLayout container;

    @Nullable
    public final TitleBinding menuProviderOptions;

    @Nullable
    public final TextPairBinding menuAppOptions;

    @Nullable
    public final DetailsBinding menuUserInfo;

    @NonNull
    public final ImageView avatarImage;

    @Nullable
    public final View.OnClickListener avatarClickListener;

    // Bits: 1 menuState, 2 userModel, 4 full rebind
    public long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final HomeViewModel userModel = this.userModel;

        boolean behaviorMethod = (userModel != null ? true : false);
        if (behaviorMethod) {
            userModel.onMenuImageClick();
        }
    }

    static {
        // Six slots: 0 navigationView, 1 container, 2 avatarImage, and 3 to 5 for the three
        // included layouts that setIncludes places inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_menu_telretra_options", "layout_menu_app_options", "layout_menu_user_telretra"}, new int[]{3, 4, 5}, new int[]{AppResources.StyleIds.menuProviderOptions, AppResources.StyleIds.menuAppOptions, AppResources.StyleIds.menuUserInfo});
        sViewsWithIds = null;
    }

    public MainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menuProviderOptions.setLifecycleOwner(lifecycleOwner);
        this.menuAppOptions.setLifecycleOwner(lifecycleOwner);
        this.menuUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable id 7 selects menuState and 28 selects userModel; any other id returns false to
        // show that this binding does not hold it.
        switch (variableId) {
            case 7: {
                setMenuState((MenuState) value);
                return true;
            }
            case 28: {
                setUserModel((HomeViewModel) value);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (menuProviderOptions.hasPendingBindings()) {
            return true;
        }
        if (menuAppOptions.hasPendingBindings()) {
            return true;
        }
        if (menuUserInfo.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Assigning 4 instead of OR-ing drops any single-field bits, because the full-rebind
            // bit alone makes every branch of executeBindings run.
            this.dirtyFlags = 4L;
        }

        menuProviderOptions.invalidateAll();
        menuAppOptions.invalidateAll();
        menuUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // this returns false and never asks for a rebind.
        return false;
    }

    @Override
    public void setMenuState(@Nullable MenuState MenuState) {
        this.menuState = MenuState;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setUserModel(@Nullable HomeViewModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits that lead to another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MenuState MenuState = this.menuState;

        String menuDescription = null;
        String menuTitle = null;

        HomeViewModel UserModel = this.userModel;

        // Mask 5 is the menuState bit or the full-rebind bit. Example: after only setUserModel the
        // flags are 2; 2 & 5 is 0, so menuUserInfo keeps its title and description, while 2 & 6 is
        // 2, so both option children receive the model.
        if ((dirtyFlags & 5L) != 0) {
            // A null MenuState leaves title and description null, and they reach menuUserInfo as
            // null.
            if (MenuState != null) {
                menuDescription = MenuState.description;
                menuTitle = MenuState.title;
            }
        }
        else {
            menuDescription = null;
            menuTitle = null;
        }

        if ((dirtyFlags & 6L) != 0) {
            this.menuProviderOptions.setState(UserModel);
            this.menuAppOptions.setUserModel(UserModel);
        }

        if ((dirtyFlags & 5)!= 0) {
            this.menuUserInfo.setDescription(menuDescription);
            this.menuUserInfo.setTitle(menuTitle);
        }

        // The avatar listener is final, so it is attached only on a full rebind, such as the first
        // pass after construction.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapters.setClickListener(this.avatarImage, this.avatarClickListener);
        }

        // Runs each child's pending bindings after its inputs were set above, so the included
        // views update in the same pass.
        executeBindingsOn(this.menuProviderOptions);
        executeBindingsOn(this.menuAppOptions);
        executeBindingsOn(this.menuUserInfo);
    }

    public MainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.navigationView = (NavigationView) bindings[0];
        this.navigationView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.menuProviderOptions = (TitleBinding) bindings[3];
        setContainedBinding(this.menuProviderOptions);
        this.menuAppOptions = (TextPairBinding) bindings[4];
        setContainedBinding(this.menuAppOptions);
        this.menuUserInfo = (DetailsBinding) bindings[5];
        setContainedBinding(this.menuUserInfo);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        setRootTag(root);
        this.avatarClickListener = new ClickHandler(this, 1);
        // Must stay last, because invalidateAll calls invalidateAll on the three child bindings,
        // which are only assigned above.
        invalidateAll();
    }
}
