/*
 * Concrete binding for the action panel: it routes the button's click to the handler's requestOtac
 * call and tracks pending work in the mDirtyFlags bitmask. Setting the handler (variable id 28)
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings snapshots and clears the mask under
 * the lock, then installs the click listener only when 0x2 is set. Because the listener reads the
 * current handler at click time, a later setHandler takes effect without reinstalling it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.tortavia.DocTvViewModel;

public class ActionPanelBindingImpl extends ActionPanelBinding implements callback.ClickHandler.ActionClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the message view is found by its id, into slot 2 of the three-entry array. The root
        // (slot 0) and the button (slot 1) are found by tag.
        sViewsWithIds.put(com.telretra.app.AppResources.IdIds.error_services_message, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ActionPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActionPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 28 returns false, telling the caller this layout has no such variable.
        if (28 == variableId) {
            setHandler((DocTvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DocTvViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        DocTvViewModel handler = this.handler;

        // A null handler, as before setHandler is first called, turns the click into a no-op
        // instead of throwing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.requestOtac();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation reaches this block. After setHandler alone the snapshot is 0x1,
        // so 0x1 & 0x2 is zero and the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {
            adapters.BindingAdapters.setOnClick(this.actionButton, mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
