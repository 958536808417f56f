/*
 * Implements the image frame binding with no bound expressions. The view model can be stored
 * through setViewModel or through setVariable with id 28, but executeBindings reads nothing and
 * only clears the dirty flags. invalidateAll sets the catch-all bit and requests a rebind, so
 * hasPendingBindings reports work until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import consultation.ConsultationViewModel;
import com.telretra.app.R;

public class ImageFrameBindingImpl extends ImageFrameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public ImageFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: 0 root, 1 image view, 2 frame layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are no observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConsultationViewModel viewModel) {
        // Only stores the model. No dirty bit, notification or rebind follows.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags, since no view here depends on a variable.
            this.dirtyFlags = 0L;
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
        // Variable id 28 is the view model. Any other id returns false.
        if (28 == variableId) {
            this.setViewModel((ConsultationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        viewIdMap = new SparseIntArray();
        // The image view and frame layout are found by id and placed in slots 1 and 2.
        ImageFrameBindingImpl.viewIdMap.put(R.id.imageView, 1);
        ImageFrameBindingImpl.viewIdMap.put(R.id.frameLayout, 2);
    }
}
