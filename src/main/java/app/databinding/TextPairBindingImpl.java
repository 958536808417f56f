/*
 * Makes the two text views clickable and forwards their clicks to the HomeViewModel. One click
 * opens app settings and the other asks to confirm signing out. The model arrives through
 * setUserModel, which marks bit 1. No view content depends on the model, so executeBindings acts
 * only on the full-rebind bit to attach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import callback.ClickHandler;
import app.home.HomeViewModel;

public class TextPairBindingImpl extends TextPairBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;

    @Nullable
    public final View.OnClickListener firstClickListener;

    @Nullable
    public final View.OnClickListener secondClickListener;

    // Bits: 1 userModel, 2 full rebind
    public long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no model set is ignored; the local copy keeps the null check and the call
        // on the same reference.
        switch(sourceId){
            case 1: {
                HomeViewModel userModel = this.userModel;
                boolean behaviorMethod = (userModel != null ? true : false);
                if (behaviorMethod) {
                    userModel.openAppSettings();
                }
                break;
            }
            case 2: {
                HomeViewModel userModel = this.userModel;
                boolean behaviorMethod = (userModel != null ? true : false);
                if (behaviorMethod) {
                    userModel.showSignOutConfirm();
                }
                break;
            }
        }
    }

    public TextPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 container, 1 secondText, 2 firstText, as the constructor's casts show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        switch(variableId) {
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

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUserModel(@Nullable HomeViewModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            // Bit 1 only keeps hasPendingBindings true until the next executeBindings clears it.
            // The listeners read userModel at click time, so no view needs updating.
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 2 is the full-rebind bit set by invalidateAll, so the listeners are attached on the
        // first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapters.setClickListener(this.firstText, this.firstClickListener);
            BindingAdapters.setClickListener(this.secondText, this.secondClickListener);
        }
    }

    public TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // firstText gets id 2 and secondText gets id 1, so tapping firstText reaches case 2
        // (showSignOutConfirm) and tapping secondText reaches case 1 (openAppSettings).
        this.firstClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }
}
