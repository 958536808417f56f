/*
 * Binds a layout with a label and a progress bar so that the label shows the text variable.
 * setText stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings writes the
 * stored text to the label through the library's TextViewBindingAdapter when bit 0x1 or the
 * invalidateAll bit 0x2 is set. The progress bar is passed to the base class, but nothing here
 * writes to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;

public class ProgressStatusBinding extends LoadingBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by id into slot 2. Slot 0 is the root and slot 1 is the label,
        // both found by binding tag.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public ProgressStatusBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProgressStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the progress bar and the label, that is, bindings 2 and 1.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the label's tag after mapping removes the marker the library used to find it.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask used in executeBindings(), so the first pass writes the label
                // even if setText was never called.
                mDirtyFlags = 0x2L;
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
        // 23 is the id setText reports through notifyPropertyChanged. A non-String value fails the
        // cast.
        if (23 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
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
        // The text is read once after the flags are cleared. A setText during this pass sets 0x1
        // again and leads to another pass.
        java.lang.String text = this.text;

        // Example: setText("Loading") sets 0x1, 0x1 & 0x3 is nonzero, and the label receives that
        // string. A null text is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
