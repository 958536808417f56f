/*
 * Concrete binding for the video consultation screen. Depending on the current ScreenState, it
 * shows the swipe-refresh area or one of three included layouts, and it passes the DocTvViewModel
 * into two of the included bindings. Setting the state marks dirty bit 0x4, setting the view model
 * marks 0x8 and invalidateAll marks 0x10, while a whole-binding change in either observed include
 * marks 0x1 or 0x2. executeBindings snapshots and clears the mask, applies this binding's values,
 * then runs each included binding so values handed down arrive in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.tortavia.ScreenState;
import app.ui.tortavia.DocTvViewModel;

public class VideoConsultationBindingImpl extends WebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The three included layouts hang off the root (index 0) and land in
        // slots 2, 3 and 4, each inflated from the layout id at the same position in the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            6);
        sIncludes.setIncludes(
            0, new String[]{"view_home_video_consultation_webview_warning", "view_home_video_consultation_permission_error", "view_home_video_consultation_error_services"},
            new int[]{2, 3, 4},
            new int[]{com.telretra.app.AppResources.StyleIds.view_home_video_consultation_webview_warning,
                com.telretra.app.AppResources.StyleIds.view_home_video_consultation_permission_error,
                com.telretra.app.AppResources.StyleIds.view_home_video_consultation_error_services});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id into slot 5. The other slots are filled from tags or
        // includes.
        sViewsWithIds.put(com.telretra.app.AppResources.IdIds.consultation_web_view, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final PermissionErrorBinding permissionErrorLayout;

    /**
     * All bits start set, so the binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public VideoConsultationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VideoConsultationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, which onFieldChange numbers 0 and 1 for the
        // two included bindings passed to the superclass.
        super(bindingComponent, root, 2
            , (SwipeRefreshLayout) bindings[1]
            , (ActionPanelBinding) bindings[4]
            , (ActionButtonBinding) bindings[2]
            , (WebView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.permissionErrorLayout = (PermissionErrorBinding) bindings[3];
        setContainedBinding(this.permissionErrorLayout);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.menuInclude);
        setContainedBinding(this.toolbarInclude);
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
        // Pending work in any of the three includes counts, since executeBindings also runs them.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (permissionErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (menuInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            // Variable 25 takes the screen state and 28 the view model. 28 is the same id
            // ActionPanelBindingImpl uses for its handler.
            setWebHandler((ScreenState) variable);
        }
        else if (28 == variableId) {
            setRefreshHandler((DocTvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebHandler(@Nullable ScreenState WebHandler) {
        this.webHandler = WebHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRefreshHandler(@Nullable DocTvViewModel RefreshHandler) {
        this.refreshHandler = RefreshHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so a full invalidation redraws the nested layouts as
        // well as this one.
        toolbarInclude.invalidateAll();
        permissionErrorLayout.invalidateAll();
        menuInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        permissionErrorLayout.setLifecycleOwner(lifecycleOwner);
        menuInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change marked this binding dirty and a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorPanel((ActionPanelBinding) object, fieldId);
            case 1 :
                return onChangeWarningPanel((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties of the included binding changed
    public final boolean onChangeErrorPanel(ActionPanelBinding ErrorPanel, int fieldId) {
        // Only fieldId 0, a whole-binding change, is recorded. Any specific property id returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWarningPanel(ActionButtonBinding WarningPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        ScreenState webHandlerState = this.webHandler;
        DocTvViewModel refreshHandlerHandler = this.refreshHandler;
        boolean webHandlerPermissionDenied = false;
        boolean webHandlerErrorServices = false;
        boolean webHandlerErrorWebview = false;
        boolean webHandlerWebview = false;

        // Example: state ERROR_WEBVIEW makes only the menuInclude comparison true. A null state
        // makes all four comparisons false.
        if ((dirtyFlags & 0x14L) != 0) {
            webHandlerPermissionDenied = webHandlerState == ScreenState.PERMISSION_DENIED;
            webHandlerErrorServices = webHandlerState == ScreenState.ERROR_SERVICES;
            webHandlerErrorWebview = webHandlerState == ScreenState.ERROR_WEBVIEW;
            webHandlerWebview = webHandlerState == ScreenState.WEBVIEW;
        }
        // Runs on a view-model change or a full invalidation. The values reach the includes' views
        // through executeBindingsOn below.
        if ((dirtyFlags & 0x18L) != 0) {
            this.permissionErrorLayout.setModel(refreshHandlerHandler);
            this.toolbarInclude.setHandler(refreshHandlerHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            adapters.BindingAdapters.setVisible(this.permissionErrorLayout.getRoot(), webHandlerPermissionDenied);
            adapters.BindingAdapters.setVisible(this.swipeRefresh, webHandlerWebview);
            adapters.BindingAdapters.setVisible(this.menuInclude.getRoot(), webHandlerErrorWebview);
            adapters.BindingAdapters.setVisible(this.toolbarInclude.getRoot(), webHandlerErrorServices);
        }
        // These run after this binding has set the includes' variables, so a new view model is
        // applied in this same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(permissionErrorLayout);
        executeBindingsOn(menuInclude);
    }
    /* flag mapping
        flag 0 (0x1L): menuInclude
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): webHandler
        flag 3 (0x8L): refreshHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
