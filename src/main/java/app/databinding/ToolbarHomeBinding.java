/*
 * Binds a home toolbar: a Toolbar root with home, back, search and menu icons, a label, and a
 * container found by id. Four nullable Boolean values (showAction, showBadge, showTitle and
 * showIcon) each set one bit in mDirtyFlags and request a rebind. executeBindings reads the flags,
 * unboxes each flagged value with null treated as false, and sets the matching views' visibility
 * through BindingAdapters. HomeDrawerBinding drives three of these setters from its own values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.BindingAdapters;
import com.telretra.app.AppResources;

public class ToolbarHomeBinding extends CommonToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static
    {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 6 is the container, found by id; the other slots come from binding tags.
        viewsWithIds.put(AppResources.IdIds.TOOLBAR_CONTAINER,6);
    }


    // views
    @NonNull
    public final Toolbar toolbar;

    public ToolbarHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are 0 toolbar, 1 home icon, 2 menu icon, 3 back icon, 4 label, 5 search icon
        // and 6 container, in the order the other constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ToolbarHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[4]
        );
        // The binding tags of the mapped views are cleared. The container, which was mapped by id,
        // is left as it is.
        this.iconHome.setTag(null);
        this.iconBack.setTag(null);
        this.iconSearch.setTag(null);
        this.iconMenu.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so one
            // invalidation rebinds all four values.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
        // These ids match the ones the setters pass to notifyPropertyChanged: 18 action, 19 badge,
        // 14 title and 15 icon. Unknown ids return false.
        if (18 == variableId) {
            setShowAction((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else if (14 == variableId) {
            setShowTitle((Boolean) variable);
        }
        else if (15 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAction(@Nullable Boolean showAction) {
        this.showAction = showAction;
        synchronized(this) {
            // Bit 0x1 together with the full bit 0x10 forms the 0x11 mask that refreshes
            // iconSearch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(@Nullable Boolean showBadge) {
        this.showBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable Boolean showTitle) {
        this.showTitle = showTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showIcon = this.showIcon;
        Boolean showAction = this.showAction;
        Boolean showBadge = this.showBadge;
        Boolean showTitle = this.showTitle;
        // Each unboxed value stays false unless its own bit or the full bit is set. The same masks
        // decide which views are touched, so a default false never reaches a view whose value did
        // not change.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowAction = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBadge = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTitle = false;

        // safeUnbox maps null to false, so clearing a value to null hides its view.
        if ((dirtyFlags & 0x11L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowAction = ViewDataBinding.safeUnbox(showAction);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowBadge = ViewDataBinding.safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowTitle = ViewDataBinding.safeUnbox(showTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowIcon = ViewDataBinding.safeUnbox(showIcon);
        }
        // showTitle feeds BindingAdapters.setHidden for iconHome, unlike the other values, which
        // all go through setVisible.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setHidden(this.iconHome, androidxDatabindingViewDataBindingSafeUnboxShowTitle);
        }
        // For example, setShowBadge(false) leaves the flags at 0x2. Since 0x2 & 0x12 is nonzero,
        // iconBack and label both get setVisible(false); 0x2 & 0x11, 0x14 and 0x18 are all zero,
        // so the other icons are left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setVisible(this.iconBack, androidxDatabindingViewDataBindingSafeUnboxShowBadge);
            BindingAdapters.setVisible(this.label, androidxDatabindingViewDataBindingSafeUnboxShowBadge);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setVisible(this.iconSearch, androidxDatabindingViewDataBindingSafeUnboxShowAction);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisible(this.iconMenu, androidxDatabindingViewDataBindingSafeUnboxShowIcon);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showAction
        flag 1 (0x2L): showBadge
        flag 2 (0x4L): showTitle
        flag 3 (0x8L): showIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
