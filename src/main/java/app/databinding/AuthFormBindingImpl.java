/*
 * Concrete binding for the two-button form that copies four bindable values into the views and
 * updates only what changed. Each setter sets one bit in mDirtyFlags (0x1 title, 0x2 positiveText,
 * 0x4 negativeText, 0x8 showNegative) and requests a rebind, and invalidateAll sets 0x10.
 * executeBindings takes and clears the mask under the lock. Each view update then tests its own
 * bit combined with 0x10, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AuthFormBindingImpl extends AuthFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four views by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public AuthFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AuthFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings is 0 root layout, 1 message view, 2 negative button, 3
        // positive button. The arguments are reordered here to match the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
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
        // The numeric ids are shared variable ids: 2 title, 1 positiveText, 3 negativeText, 11
        // showNegative. Any other id returns false.
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            setPositiveText((String) variable);
        }
        else if (3 == variableId) {
            setNegativeText((String) variable);
        }
        else if (11 == variableId) {
            setShowNegative((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPositiveText(@Nullable String PositiveText) {
        this.positiveText = PositiveText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNegativeText(@Nullable String NegativeText) {
        this.negativeText = NegativeText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowNegative(@Nullable Boolean ShowNegative) {
        this.showNegative = ShowNegative;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
        // Stays false when neither 0x8 nor 0x10 is set, but in that case the block that reads it
        // is skipped as well.
        boolean showNegativeBooleanTrueBooleanFalseBoolean = false;
        java.lang.String titleString = this.title;
        java.lang.String positiveTextString = this.positiveText;
        java.lang.String negativeTextString = this.negativeText;
        java.lang.Boolean showNegativeBoolean = this.showNegative;

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null showNegative into false, so null yields true here. Otherwise
            // the value passed on is the negation of showNegative.
            showNegativeBooleanTrueBooleanFalseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(showNegativeBoolean)));
        }
        // Example: after setPositiveText alone the snapshot is 0x2. Then 0x12 & 0x2 is nonzero, so
        // only this block runs, while 0x14, 0x18 and 0x11 all test zero.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, positiveTextString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeTextString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            adapters.BindingAdapters.setVisible(this.negativeButton, showNegativeBooleanTrueBooleanFalseBoolean);
        }
        // Runs on bit 0x1 or 0x10, so a title change alone leaves both buttons untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, titleString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): positiveText
        flag 2 (0x4L): negativeText
        flag 3 (0x8L): showNegative
        flag 4 (0x10L): null
    flag mapping end*/
}
