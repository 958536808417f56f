/*
 * Turns the two bindable values of the consultation web screen into view visibility. Each setter
 * stores its value, sets its own bit in dirtyFlags under the instance lock, notifies observers and
 * requests a rebind. executeBindings later reads and clears the flags in one locked step and
 * updates only the views whose bits were set. invalidateAll sets the catch-all bit, so the first
 * pass after construction touches every view. The included warning binding is registered as a
 * contained binding and as local field 0, so its pending work, lifecycle owner and change events
 * travel with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import app.ui.tortavia.ScreenState;
import com.telretra.app.R;

public class ConsultationWebBindingImpl extends ConsultationWebBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the catch-all
     * bit 8.
     */
    public long dirtyFlags = -1L;

    public ConsultationWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views: 0 root, 1 refresh layout, 2 content layout, 3 the included warning,
        // 4 WebView, 5 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public ConsultationWebBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 covers the included warning binding, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1, (ProgressBar) bindings[5],
                (SwipeRefreshLayout) bindings[1],
                (ActionButtonBinding) bindings[3], (WebView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to place these views in the bindings array.
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.setContainedBinding(this.warningBinding);
        this.setRootTag(root);
        // Runs last because invalidateAll reaches warningBinding, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle as this one.
        this.warningBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setWebState(@Nullable ScreenState webState) {
        this.webState = webState;
        synchronized (this) {
            // The lock keeps this bit from being lost to the read-and-clear in executeBindings.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 2 marks the loading flag. Property id 17 is reported to observers.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        ScreenState webState = this.webState;
        // Bit 1: warning binding, bit 2: loading, bit 4: web state, bit 8: everything
        long loadingDirty = 0xaL & dirtyFlags;
        boolean webViewVisible = false;
        // Example: setLoading(true) alone leaves the flags at 2, so loadingDirty is 2 and the
        // content layout is shown. A null loading unboxes to false and hides it.
        boolean contentVisible = loadingDirty != 0L ? ViewDataBinding.safeUnbox(loading) : false;
        long webStateDirty = dirtyFlags & 0xcL;
        boolean warningVisible;
        // Only WEBVIEW shows the refresh container and only ERROR_WEBVIEW shows the warning. A
        // null or any other state hides both.
        if (webStateDirty != 0L) {
            warningVisible = webState == ScreenState.ERROR_WEBVIEW;
            if (webState == ScreenState.WEBVIEW) {
                webViewVisible = true;
            }
        } else {
            warningVisible = false;
        }
        // Views whose bits are clear keep their current visibility. A change from the warning
        // binding alone (bit 1) matches neither mask.
        if (loadingDirty != 0L) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
        if (webStateDirty != 0L) {
            BindingAdapters.setVisible(this.refreshLayout, webViewVisible);
            BindingAdapters.setVisible(this.warningBinding.getRoot(), warningVisible);
        }

        // Always flushes the included binding, whatever bits were set.
        this.warningBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.warningBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the included one still has some.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.warningBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included warning binding.
                return this.onWarningChanged((ActionButtonBinding) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setLoading((Boolean) variable);
        } else {
            // Ids other than 17 and 25 are refused with false.
            if (25 != variableId) return false;
            this.setWebState((ScreenState) variable);
        }
        return variableSet;
    }

    public final boolean onWarningChanged(ActionButtonBinding warningBinding, int fieldId) {
        // Only field id 0 marks bit 1 and reports the change as handled. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[]{"view_home_video_consultation_webview_warning"},
                new int[]{3}, new int[]{R.layout.view_home_video_consultation_webview_warning});
        // These views are found by id instead of by tag: the WebView goes to slot 4 and the
        // progress bar to slot 5. The included warning layout was placed in slot 3 just above,
        // under root index 0.
        viewIdMap = new SparseIntArray();
        ConsultationWebBindingImpl.viewIdMap.put(R.id.webView, 4);
        ConsultationWebBindingImpl.viewIdMap.put(R.id.progressBar, 5);
    }
}
