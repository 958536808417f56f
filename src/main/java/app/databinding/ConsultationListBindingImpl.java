/*
 * Implements the consultation list binding: it maps five views from the layout, stores a
 * ScreenState and, on each rebind, shows the content LinearLayout for ERROR_SERVICES and the
 * RecyclerView for OK_CONTENT. Dirty bit 1 records a state change and bit 2 a full invalidation.
 * Either bit recomputes visibility, but only bit 2 sets the RecyclerView divider. The constructor
 * ends with invalidateAll so the first pass applies both.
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

import com.telretra.app.R;

import adapters.BindingAdapters;

import app.ui.tortavia.ScreenState;

public class ConsultationListBindingImpl extends ConsultationListBinding {

    // Included layouts (from <include> tags)
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Views with IDs
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // These two views have ids but no expressions, so they are placed at the fixed slots 3 and
        // 4 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.error_text, 3);
        viewsWithIds.put(R.id.swipe_refresh, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public long dirtyFlagMask = -1; // all fields dirty

    public ConsultationListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // There are five slots: 0 the root, 1 the content layout, 2 the RecyclerView, 3 the error
        // text and 4 the swipe refresh.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ConsultationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[4],
                (TextView) bindings[3]
        );

        // root layout
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // content layout (LinearLayout)
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        // recycler view
        recyclerView.setTag(null);

        // tag the root view
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int viewId, @Nullable Object value) {
        // 25 is the id of the state variable; any other id is reported as not handled.
        if (25 == viewId) { // state property from XML variable
            setState((ScreenState) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlagMask != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to exactly 2, which still passes the mask-3 tests, so both visibility and the
            // divider are applied.
            dirtyFlagMask = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int index) {
        return false; // no LiveData or observable fields
    }

    @Override
    public void setState(@Nullable ScreenState state) {
        this.state = state;
        synchronized (this) {
            dirtyFlagMask |= 1L; // mark state dirty
        }
        notifyPropertyChanged(25); // notify binding of state change
        super.requestRebind(); // request re-render
    }

    @Override
    public void executeBindings() {
        long dirty;
        ScreenState currentState;
        boolean showContent = false;
        boolean showError = false;

        // ---- Local state snapshot and dirty mask reset
        synchronized (this) {
            dirty = dirtyFlagMask;
            dirtyFlagMask = 0;
        }

        // Read after the lock is released; a setState that lands in between is shown now, and the
        // bit it set triggers one more pass.
        currentState = state;

        // ---- Conditional logic for dirty state
        if ((dirty & 3L) != 0) {
            // Example: state OK_CONTENT with dirty 1 gives showContent true and showError false; a
            // null state or any other value gives false for both.
            showContent = (currentState == ScreenState.OK_CONTENT);
            showError = (currentState == ScreenState.ERROR_SERVICES);
        }

        // ---- Apply visibility changes
        if ((dirty & 3L) != 0) {
            // The content layout follows showError and the RecyclerView follows showContent, so
            // NONE, WEBVIEW, ERROR_WEBVIEW, PERMISSION_DENIED and null hide both.
            BindingAdapters.setVisible(contentLayout, showError);
            BindingAdapters.setVisible(recyclerView, showContent);
        }

        // ---- Apply divider on full invalidation
        if ((dirty & 2L) != 0) {
            // Runs only on a full invalidation, so a plain setState does not reload the divider
            // drawable.
            BindingAdapters.setDivider(
                    recyclerView,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            recyclerView.getContext(),
                            R.drawable.divider
                    )
            );
        }
    }
}
