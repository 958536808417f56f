/*
 * Drives the visibility of a content layout and the RecyclerView from the hasItems flag.
 * setHasItems stores the flag, sets bit 1 under the instance lock, notifies property 21 and
 * requests a rebind. executeBindings reads and clears the bits in one locked step and updates both
 * views when bit 1 or the catch-all bit 2 is set. The refresh layout and the empty text view are
 * mapped but not changed by any binding here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import com.telretra.app.R;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll leaves only bit 2.
     */
    public long dirtyFlags = -1L;

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views: 0 root, 1 content layout, 2 recycler, 3 empty view, 4 refresh layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHasItems(@Nullable Boolean hasItems) {
        this.hasItems = hasItems;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings, so a flag set during a
            // pass is kept for the next one.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean hasItems = this.hasItems;
        // Bit 1: hasItems, bit 2: everything
        long hasItemsDirty = dirtyFlags & 3L;
        boolean contentVisible;
        boolean recyclerVisible;
        if (hasItemsDirty != 0L) {
            // The two views get opposite visibility. Example: hasItems true shows the content
            // layout and hides the recycler; false or null hides the content layout and shows the
            // recycler.
            contentVisible = ViewDataBinding.safeUnbox(hasItems);
            recyclerVisible = ViewDataBinding.safeUnbox(!contentVisible);
        } else {
            contentVisible = false;
            recyclerVisible = false;
        }
        // With no relevant bits set neither view is touched, so the false defaults above are not
        // applied.
        if (hasItemsDirty != 0L) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
            BindingAdapters.setVisible(this.recyclerView, recyclerVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 is hasItems. Any other id returns false.
        if (21 == variableId) {
            this.setHasItems((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        viewIdMap = new SparseIntArray();
        // The empty view and the refresh layout are found by id and placed in slots 3 and 4.
        RecyclerRefreshBindingImpl.viewIdMap.put(R.id.emptyView, 3);
        RecyclerRefreshBindingImpl.viewIdMap.put(R.id.refreshLayout, 4);
    }
}
