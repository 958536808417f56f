/*
 * Binds a ConstraintLayout root that includes two toolbar layouts as nested bindings, alongside a
 * container and a barrier found by id. The static tables tell mapBindings where each piece lands
 * in a five-slot array. The constructor hands those pieces to FormBarrierBinding and registers the
 * nested bindings as contained. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to both nested bindings, and executeBindings pushes the header and footer values into
 * them before running their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class IncludeLayoutBinding extends FormBarrierBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in total. The includes inside the view at slot 0 go to slots 1 and 2, in the
    // order toolbar_common then toolbar_home.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"toolbar_common", "toolbar_home"},
        new int[] {1, 2},
        new int[] {com.telretra.app.R.layout.toolbar_common, com.telretra.app.R.layout.toolbar_home});
    // Views without binding tags are located by id: container lands in slot 3 and barrier in slot
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telretra.app.R.id.container, 3);
    sViewsWithIds.put(com.telretra.app.R.id.barrier, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1 header, 0x2 footer, 0x4 showHeader, 0x8 showFooter, 0x20 rebind everything
  public long mDirtyFlags = -1L;

  public IncludeLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public IncludeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // Two local fields are declared, and onFieldChange routes local ids 0 and 1 to the two nested
    // binding types.
    super(bindingComponent, root, 2
        , (Barrier) bindings[4]
        , (FrameLayout) bindings[3]
        , (HomeToolbarBinding) bindings[1]
        , (CommonToolbarBinding) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registering the nested bindings as contained routes their rebind requests through this
    // binding.
    setContainedBinding(this.header);
    setContainedBinding(this.footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone satisfies both masks below (0x24 and 0x28), so a full invalidation rewrites
        // the nested bindings' inputs and root visibility.
        mDirtyFlags = 0x20L;
    }
    // The nested bindings are invalidated as well, because their own views are refreshed only by
    // their own executeBindings.
    this.header.invalidateAll();
    this.footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in either nested binding counts as pending here, even when this binding's own
    // mask is clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so the included layouts observe with the same lifecycle as the outer one.
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((HomeToolbarBinding) object, fieldId);
        case 1 :
            return onChangeCommonToolbar((CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(HomeToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0 raises the bit and reports the change as handled. Other field ids return
    // false and leave the mask unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCommonToolbar(CommonToolbarBinding CommonToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 20, 14 and 24 go to the three setters, and any other id returns false.
    if (20 == variableId) {
      setShowHeader((Boolean) variable);
    }
    else if (14 == variableId) {
      setShowFooter((Boolean) variable);
    }
    else if (24 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowHeader(@Nullable Boolean showHeader) {
    this.showHeader = showHeader;
    // Set under the same lock that executeBindings() uses to clear the flags, so a set that races with executeBindings()
    // leaves its bit for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setShowFooter(@Nullable Boolean showFooter) {
    // Raises 0x8, which selects the branch that hands showFooter to header and footer.
    this.showFooter = showFooter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean showHeader = this.showHeader;
    Boolean showFooter = this.showFooter;
    boolean showFooterIsNull = false;
    boolean showFooterNotNull = false;

    // 0x24 covers showHeader or a full rebind. A null showHeader unboxes to false, and the second
    // local holds its negation.
    if ((dirtyFlags & 0x24L) != 0) {
      showFooterNotNull = ViewDataBinding.safeUnbox(showHeader);
      showFooterIsNull = ViewDataBinding.safeUnbox((!showFooterNotNull));
    }

    // Example: after only setShowFooter the mask is 0x8. Since 0x8 & 0x28 is nonzero this branch
    // runs, while 0x8 & 0x24 is 0, so root visibility is left alone.
    if ((dirtyFlags & 0x28L) != 0) {
      this.header.setVisible(showFooter);
      this.footer.setShowTitle(showFooter);
    }

    if ((dirtyFlags & 0x24L) != 0) {
      // The header root receives the unboxed showHeader and the footer root its opposite. With
      // showHeader true, setVisible gets true for header and false for footer.
      adapters.BindingAdapters.setVisible(this.header.getRoot(), showFooterNotNull);
      adapters.BindingAdapters.setVisible(this.footer.getRoot(), showFooterIsNull);
    }
    // Runs after the values above are pushed, so the nested bindings apply them in this same pass.
    executeBindingsOn(this.header);
    executeBindingsOn(this.footer);
  }
}
