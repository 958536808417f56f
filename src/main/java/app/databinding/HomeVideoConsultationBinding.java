/*
 * Drives a web consultation screen, where a loading flag and a ScreenState choose which of the
 * content layout, the swipe refresh container and an included warning layout are visible. The
 * warning is an ActionButtonBinding created by mapBindings and registered with
 * setContainedBinding. invalidateAll, setLifecycleOwner and the pending-binding check are
 * forwarded to it to keep it in step. setLoading and setWebState each set their own dirty bit and
 * request a rebind. executeBindings turns the bits into BindingAdapters.setVisible calls and then
 * runs the included binding's pending work. The web view and progress bar go to the base class but
 * are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import com.telretra.app.R;
import app.ui.tortavia.ScreenState;

public class HomeVideoConsultationBinding extends WebConsultBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. The include entry puts the warning layout's binding at
        // slot 3 under the root (layout index 0), and the constructor later casts it to
        // ActionButtonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_home_video_consultation_webview_warning"}, new int[] {3}, new int[] {R.layout.view_home_video_consultation_webview_warning});
        sViewsWithIds = new SparseIntArray();
        // The web view and progress bar are found by id into slots 4 and 5. Slots 1 and 2 are the
        // refresh and content layouts, found through their binding tags.
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    public HomeVideoConsultationBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeVideoConsultationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case, localFieldId 0, that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (ActionButtonBinding) bindings[3]
            , (WebView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        // refreshLayout is the SwipeRefreshLayout from slot 1, and its binding tag is cleared like
        // the others.
        this.refreshLayout.setTag(null);
        // Registers the included warning binding as contained by this one. invalidateAll, called
        // next, already dereferences webviewWarningLayout, which the super call has set.
        setContainedBinding(webviewWarningLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks used in executeBindings() (0xa and 0xc), so this single bit forces
                // every view to be written on the next pass. Assigning it rather than OR-ing it is
                // harmless for that reason.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well means its own views are rewritten on the next
        // pass, which executeBindingsOn performs.
        webviewWarningLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's pass
        // is what runs it.
        if (webviewWarningLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware bindings in it follow
        // this screen.
        webviewWarningLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 25 are the ids that setLoading and setWebState report through
        // notifyPropertyChanged. Any other id returns false.
        if (17 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (25 == variableId) {
            setWebState((ScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setWebState(@androidx.annotation.Nullable ScreenState WebState) {
        this.webState = WebState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the included binding, local field 0, is observed. Changes reported for any other
        // field are ignored.
        switch (localFieldId) {
            case 0 :
                return onWarningChanged((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets 0x1, a bit that no mask in executeBindings() reads, so it only marks
     * this binding as dirty.
     */
    public final boolean onWarningChanged(ActionButtonBinding Warning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once after the flags are cleared. A setter that runs during this
        // pass marks its bit again and schedules another pass.
        java.lang.Boolean loading = this.loading;
        ScreenState webState = this.webState;

        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean webStateERROR_WEBVIEWWebStateWEBVIEWWebState = false;
        boolean webStateERROR_WEBVIEW = false;
        boolean webStateWEBVIEW = false;

        // 0xa is the loading bit 0x2 plus 0x8. A null loading value unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        // 0xc is the webState bit 0x4 plus 0x8. The comparisons test identity against enum
        // constants, so a null state yields false for both.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read webState == ScreenState.ERROR_WEBVIEW
                    webStateERROR_WEBVIEWWebStateWEBVIEWWebState = (webState) == (ScreenState.ERROR_WEBVIEW);
                    // read webState == ScreenState.WEBVIEW
                    webStateWEBVIEW = (webState) == (ScreenState.WEBVIEW);

                // read webState == ScreenState.ERROR_WEBVIEW ? true : false
                webStateERROR_WEBVIEW = webStateERROR_WEBVIEWWebStateWEBVIEWWebState ? true : false;
            // read webState == ScreenState.WEBVIEW ? true : false
            webStateWEBVIEW = webStateWEBVIEW ? true : false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The content layout is visible while loading is true. For example, setLoading(true)
            // sets 0x2, 0x2 & 0xa is nonzero, and only this call runs, leaving the refresh and
            // warning views as they were.
            BindingAdapters.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
            }
        if ((dirtyFlags & 0xcL) != 0) {
            // At most one of the refresh container and the warning is shown. WEBVIEW shows the
            // refresh container, ERROR_WEBVIEW shows the warning, and any other state or null
            // hides both.
            BindingAdapters.setVisible(this.refreshLayout, webStateWEBVIEW);
            BindingAdapters.setVisible(this.webviewWarningLayout.getRoot(), webStateERROR_WEBVIEW);
			}
        // This runs after this binding's own writes, so the included binding's pending work is
        // flushed in the same pass.
        executeBindingsOn(webviewWarningLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): warning
        flag 1 (0x2L): loading
        flag 2 (0x4L): webState
        flag 3 (0x8L): null
    flag mapping end*/
}
