/*
 * Binds the settings_rows layout so that the third row is shown or hidden by the expanded flag.
 * setExpanded stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * unboxes the flag and passes it to BindingAdapters.setVisible whenever bit 0x1 or the
 * invalidateAll bit 0x4 is set. setModel only stores the ListItemModel, and nothing here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.telretra.app.R;
import doctoronline.ListItemModel;

public class ExpandableCardBinding extends SettingsRowsBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The first and second rows are found by id into slots 2 and 3. Slot 0 is the root and
        // slot 1 is the third row, both found through binding tags.
        sViewsWithIds.put(R.id.first_row, 2);
        sViewsWithIds.put(R.id.second_row, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public ExpandableCardBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The super call reorders the slots into firstRow, secondRow and thirdRow, that is, bindings
     * 2, 3 and 1.
     */
    public ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Besides the root, only the third row has its tag cleared, since it is the one view whose
        // visibility executeBindings sets.
        this.thirdRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask used in executeBindings(), so the first pass sets the third row's
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 13 and 28 are the ids that setExpanded and setModel handle. A value of the wrong type
        // fails its cast.
        if (13 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (28 == variableId) {
            setModel((ListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@androidx.annotation.Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setModel(@androidx.annotation.Nullable ListItemModel Model) {
        // No dirty bit is set and no rebind is requested, so this call leaves the views unchanged.
        // Bit 0x2 is never set by any method in this class.
        this.mModel = Model;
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
        // The flag is read after the dirty bits are cleared. A setExpanded that runs during this
        // pass sets 0x1 again and so triggers another pass.
        java.lang.Boolean expanded = this.mExpanded;

        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so setExpanded(null) hides the third row just as
            // false does.
            androidxDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
        }
        // Example: setExpanded(true) leaves flags at 0x1, 0x1 & 0x5 is nonzero, and the row
        // becomes visible. With only 0x2 set, nothing would happen.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.thirdRow, androidxDatabindingViewDataBindingSafeUnboxExpanded);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
