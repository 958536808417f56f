/*
 * Binds a panel layout holding a left and a right LinearLayout to a SubscriptionWebPresenter,
 * turning taps on the two layouts into presenter calls. The constructor maps the three views,
 * creates two click listeners tagged 1 and 2, and requests a full rebind. executeBindings then
 * attaches those listeners to the layouts. A tap reaches _internalCallbackOnClick, which reads the
 * presenter current at that moment, so setPresenter only has to store the value and flag it.
 * mDirtyFlags is read and written while holding the lock on this, and records what still needs
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.subscription.SubscriptionWebPresenter;
import adapters.BindingAdapters;
import callback.ClickHandler;

public class ClickablePanelBinding extends MenuPanelBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout panel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener backListener;
    @Nullable
    public final android.view.View.OnClickListener nextListener;

    public ClickablePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the panel root and slots 1 and 2 are the
        // left and right layouts, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the one setPresenter reports through notifyPropertyChanged. Any other id
        // returns false, and a value that is not a SubscriptionWebPresenter throws
        // ClassCastException at the cast.
        if (28 == variableId) {
            setPresenter((SubscriptionWebPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ClickablePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.panel = (ConstraintLayout) bindings[0];
        this.panel.setTag(null);
        setRootTag(root);
        // The 1 and 2 given here are the sourceId values that _internalCallbackOnClick switches
        // on: 1 for the left layout's listener and 2 for the right.
        backListener = new ClickHandler(this, 1);
        nextListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits with the full-rebind bit 0x2,
            // which is the bit executeBindings tests before attaching the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setPresenter(@Nullable SubscriptionWebPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // executeBindings needs no presenter bit, because the click callback reads
            // this.presenter on each tap, so a new presenter applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setter running during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setClickListener(this.leftLayout, backListener);
            BindingAdapters.setClickListener(this.rightLayout, nextListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // object. With a null presenter a tap does nothing.
        SubscriptionWebPresenter presenter = this.presenter;
        boolean presenterNotNull = false;


        switch(sourceId)
        {
            case 1: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                    presenter.openSport();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                    presenter.openPhysiotherapy();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
