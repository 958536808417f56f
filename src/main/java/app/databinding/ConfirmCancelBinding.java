/*
 * Binds the confirm dialog layout to a ConsultationViewModel so that tapping the confirm button
 * calls exitFlow on the current model. Construction maps the views and creates a ClickHandler. It
 * then calls invalidateAll, whose dirty bit 0x2 makes the next executeBindings attach that
 * listener to the button. setModel only swaps mModel and marks bit 0x1, which executeBindings
 * never tests. The click callback reads mModel at click time instead, so a new model takes effect
 * without rebinding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import callback.ClickHandler;
import com.telretra.app.R;
import consultation.ConsultationViewModel;

public class ConfirmCancelBinding extends ConfirmDialogBinding implements ClickHandler.ActionClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are where mapBindings puts the title and message views found by id. Slots
        // 0 and 1 are the root layout and the confirm button, which are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.message_view, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ConfirmCancelBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConfirmCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tag after mapping removes the binding marker the library used to find this
        // view.
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // After super() returns, Java runs the all-ones field initializer of mDirtyFlags before
        // this body. invalidateAll here then overwrites it with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 is the id setModel reports through notifyPropertyChanged. A non-null value of another
        // type fails the cast with ClassCastException.
        if (28 == variableId) {
            setModel((ConsultationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable ConsultationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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

        // Only the constant bit 0x2 is tested, so the listener is set on the pass after
        // invalidateAll and not again when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.confirmButton, this.mCallback1);
        }
    }
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// mModel is read once into a local, and a null model makes the click a no-op. sourceId is
		// not consulted.
		ConsultationViewModel model = mModel;

		boolean modelNotNull = false;

		modelNotNull = (model) != (null);
		if (modelNotNull) {
			model.exitFlow();
		}
	}
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
