/*
 * Binds a home screen made of a coordinator root, a drawer, header and menu layouts, and two
 * included child bindings: a toolbar (CommonToolbarBinding) and a menu (MainMenuBinding). Five
 * bindable values (pagerEnabled, toolbarVisible, drawerOpen, tabsVisible and viewModel) each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings pushes the flagged values
 * into the menu layout and the two children, then runs the children's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to both children, so the parent and its
 * children act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telretra.app.AppResources;
import adapters.BindingAdapters;
import app.home.HomeViewModel;

public class HomeDrawerBinding extends MainDrawerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static
    {
        // The array has 9 slots. Index 1, the drawer, contains the included right-menu layout at
        // slot 5, and index 2, the header layout, contains the toolbar layout at slot 4.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                1,
                new String[] {"layout_home_right_menu"},
                new int[] {5},
                new int[] {AppResources.StyleIds.HOME_RIGHT_MENU}
        );
        includes.setIncludes(
                2,
                new String[] {"toolbar_home"},
                new int[] {4},
                new int[] {AppResources.StyleIds.TOOLBAR_HOME}
        );
        // Views found by id rather than by binding tag get fixed slots: container 6, pager 7 and
        // tabs 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.IdIds.CONTAINER,6);
        viewsWithIds.put(AppResources.IdIds.PAGER,7);
        viewsWithIds.put(AppResources.IdIds.TABS,8);
    }


    // views
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout menuLayout;

    public HomeDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, and onFieldChange ids 0 and 1 are the
        // toolbar and menu children. The slots are 1 drawer, 6 container, 5 menu child, 8 tabs, 4
        // toolbar child and 7 pager; slots 0, 2 and 3 are read below.
        super(bindingComponent, root, 2
                , (DrawerLayout) bindings[1]
                , (FrameLayout) bindings[6]
                , (MainMenuBinding) bindings[5]
                , (TabLayout) bindings[8]
                , (CommonToolbarBinding) bindings[4]
                , (ViewPager2) bindings[7]
        );
        this.drawer.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.menuLayout = (LinearLayout) bindings[3];
        this.menuLayout.setTag(null);
        // Registering the children as contained bindings makes their rebind requests go through
        // this binding, so executeBindings below can run them in the same pass.
        setContainedBinding(navHeader);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit 0x80, which every mask in executeBindings includes,
            // and then marks both children dirty as well.
            mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since executeBindings is what runs
        // the children.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the children's lifecycle-aware bindings to the same owner as
        // this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id calls its matching setter. Unknown ids return false, and a value of
        // the wrong type throws ClassCastException; a null passes every cast.
        if (18 == variableId) {
            setPagerEnabled((Boolean) variable);
        }
        else if (22 == variableId) {
            setToolbarVisible((Boolean) variable);
        }
        else if (14 == variableId) {
            setDrawerOpen((Boolean) variable);
        }
        else if (15 == variableId) {
            setTabsVisible((Boolean) variable);
        }
        else if (28 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerOpen(@Nullable Boolean drawerOpen) {
        this.drawerOpen = drawerOpen;
        synchronized(this) {
            // Bit 0x10, combined with 0x80 in the 0x90 mask, sends drawerOpen to the toolbar's
            // setShowTitle.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPagerEnabled(@Nullable Boolean pagerEnabled) {
        this.pagerEnabled = pagerEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTabsVisible(@Nullable Boolean tabsVisible) {
        this.tabsVisible = tabsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setToolbarVisible(@Nullable Boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar child and 1 is the menu child; any other id returns
            // false.
            case 0 :
                return onChangeToolbarState((CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeDrawerState((MainMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarState(CommonToolbarBinding ToolbarState, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true. Any other field id
        // returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawerState(MainMenuBinding DrawerState, int fieldId) {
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
        // The values are read into locals after the flags are cleared, so a setter that runs
        // during this pass is applied by the next rebind it requests.
        Boolean pagerEnabled = this.pagerEnabled;
        Boolean toolbarVisible = this.toolbarVisible;
        Boolean drawerOpen = this.drawerOpen;
        Boolean tabsVisible = this.tabsVisible;
        HomeViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxToolbarVisible = false;

        // For example, after setToolbarVisible(null) the flags are 0x8. Since 0x8 & 0x88 is
        // nonzero, safeUnbox turns null into false and menuLayout is made not visible. After
        // invalidateAll (0x80), every block below runs.
        if ((dirtyFlags & 0x88L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxToolbarVisible = ViewDataBinding.safeUnbox(toolbarVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setVisible(this.menuLayout, androidxDatabindingViewDataBindingSafeUnboxToolbarVisible);
        }
        // 0xc0 means viewModel (0x40) or a full refresh (0x80), and the same model object is
        // handed to the menu child's setUserModel.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.navHeader.setUserModel(viewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.toolbarBinding.setShowTitle(drawerOpen);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.toolbarBinding.setShowIcon(tabsVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.toolbarBinding.setShowAction(pagerEnabled);
        }
    // The children run after this binding has pushed new values into them, so a single pass shows
    // the updated toolbar and menu state.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(navHeader);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): navHeader
        flag 2 (0x4L): pagerEnabled
        flag 3 (0x8L): toolbarVisible
        flag 4 (0x10L): drawerOpen
        flag 5 (0x20L): tabsVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
