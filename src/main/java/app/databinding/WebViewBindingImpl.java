/*
 * Shows either the web content or an error warning, depending on the bound ScreenState.
 * setWebModel records bit 2 and requests a rebind. A change reported for local field 0 sets bit 1
 * through onFieldChange. executeBindings compares the state with WEBVIEW and ERROR_WEBVIEW, sets
 * the visibility of the refresh layout and the warning root, and then runs the warning's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import app.ui.tortavia.ScreenState;
import com.telretra.app.AppResources;

public class WebViewBindingImpl extends WebViewBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final ConstraintLayout container;

    // Bits: 1 errorWarning, 2 webModel, 4 full rebind
    public long dirtyFlags;

    static {
        // Four slots: 0 container, 1 refreshLayout, 2 the warning layout included under slot 0,
        // and 3 the WebView, which is mapped by id because it has no binding expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_home_video_consultation_webview_warning"}, new int[]{2}, new int[]{AppResources.StyleIds.webViewWarning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdIds.webView, 3);
    }

    public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included warning binding gets the same lifecycle owner so its observers follow this
        // screen.
        this.errorWarning.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        switch (variableId) {
            // Id 25 selects webModel; any other id returns false.
            case 25: {
                setWebModel((ScreenState) value);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorWarning.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.errorWarning.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field, matching the count of 1 passed to the
        // superclass constructor.
        switch (localFieldId) {
            case 0 : {
                return onChangeErrorState((ActionButtonBinding) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public void setWebModel(@Nullable ScreenState WebModel) {
        this.webModel = WebModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public final boolean onChangeErrorState(ActionButtonBinding ErrorState, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Returning true tells ViewDataBinding that the change matters, so it schedules a
                // rebind; any other field id returns false and causes none.
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean defaultError = false;

        boolean defaultWebModelWebView = false;

        ScreenState ScreenStateWeb = this.webModel;
        // Mask 6 is the webModel bit or the full-rebind bit. Example: WEBVIEW makes refreshLayout
        // visible and hides the warning, ERROR_WEBVIEW does the reverse, and null or any other
        // state passes false to both.
        if ((dirtyFlags & 6L) != 0) {
            defaultError = ScreenStateWeb == ScreenState.ERROR_WEBVIEW;
            defaultWebModelWebView = ScreenStateWeb == ScreenState.WEBVIEW;
        }

        if ((dirtyFlags & 6L)  != 0) {
            BindingAdapters.setVisible(this.refreshLayout, defaultWebModelWebView);
            BindingAdapters.setVisible(this.errorWarning.getRoot(), defaultError);
        }

        // Runs the warning's pending bindings in this pass, whether or not the visibility branch
        // ran.
        executeBindingsOn(this.errorWarning);
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which reserves the slot that onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1, (SwipeRefreshLayout) bindings[1], (ActionButtonBinding) bindings[2], (WebView) bindings[3]);
        
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.errorWarning);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass sets both
        // visibilities and refreshes the warning.
        invalidateAll();
    }
}
