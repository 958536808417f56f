/*
 * Binds a layout of a LinearLayout root and one title TextView to a HomeViewModel, so that a click
 * on the title calls onPushDenialHandled on that view model when one is set. The constructor maps
 * the two views, creates the click listener and calls invalidateAll, and executeBindings then
 * attaches the listener. setVariable and setState set dirty bit 1, invalidateAll sets bit 2, and
 * only bit 2 leads to view work. The click path reads state at each click, so a view model set
 * later is still used.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import adapters.BindingAdapters;

import app.home.HomeViewModel;

// 28 state
public class ConsultButtonBindingImpl extends TitleBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0; // root layout (LinearLayout)
    @Nullable
    public final View.OnClickListener mCallback1; // click listener for consult

    public long mDirtyFlags = -1; // all fields dirty initially

    public ConsultButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 2 is the number of slots mapBindings fills: slot 0 is the root layout and slot 1 the
        // title.
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ConsultButtonBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The zero means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0,
                (TextView) bindings[1]
        );

        // title
        titleText.setTag(null);

        // root layout
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        // tag the root view
        setRootTag(root);

        // click listener
        mCallback1 = new ClickHandler(this, 1);

        // Sets dirty bit 2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only id 28 is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (28 == variableId) {
            setState((HomeViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L; // force rebind
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; // no LiveData fields
    }


    @Override
    public void setState(@Nullable HomeViewModel viewModel) {
        ConsultButtonBindingImpl.this.state = viewModel;
        synchronized (this) {
            // Bit 1 alone attaches nothing in executeBindings; the new view model takes effect
            // because the click handler reads state when the click happens.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;

        synchronized (this) {
            // Reading and clearing under the lock means a setState that arrives afterwards sets
            // bits for the next pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With dirty 3 the mask test gives 2 and the listener is set; with dirty 1 it gives 0 and
        // nothing changes.
        if ((dirty & 2L) != 0) {
            BindingAdapters.setClickListener(titleText, mCallback1);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference; a null
        // view model makes the click do nothing.
        HomeViewModel vm = state;

        // bool indicating if the view model is not null.
        int viewModelNullNumeric = (vm != null ? 1 : 0);
        boolean viewModelNotNull = viewModelNullNumeric != 0;

        if (viewModelNotNull) {
            vm.onPushDenialHandled();
        }
    }
}
