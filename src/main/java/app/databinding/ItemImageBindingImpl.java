/*
 * Implements ItemImageBinding with a dirty-bit mask whose only per-value bit is the visibility
 * flag. setVisible stores the value, raises 0x1, notifies observers and requests a rebind.
 * executeBindings then clears the mask, and when the visibility or full-rebind bit is set it
 * passes one boolean to the image and container and the negation of it to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import medicalchat.ItemModel;

public class ItemImageBindingImpl extends ItemImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  // 0x1 visible, 0x4 rebind everything
  public long mDirtyFlags = -1L;

  public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
    // Four slots with no includes or id table, holding root layout, container, title and image in
    // that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // Zero local fields, so onFieldChange never has anything to route.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[1]
        );
    this.image.setTag(null);
    // The root layout and title are not declared in the abstract class, so this subclass holds
    // them itself.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 mask with the full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the rebind-everything bit. It combines with visible (0x1) to form the 0x5 mask in
        // executeBindings().
        mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 16 goes to setVisible and 28 to setItem. Any other id reports false, so the caller knows it
    // is not handled here.
    if (16 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (28 == variableId) {
      setItem((ItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The same id 16 matched in setVariable is the one reported to property observers.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable ItemModel item) {
    this.item = item;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask together means a setVisible that arrives after this block raises
    // its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    boolean visibleNotNull = false;
    boolean visibleIsNull = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // Example: a null visible gives false, then true for the negation, so image and container
      // get false while title gets true. A visible of TRUE reverses all three.
      visibleNotNull = ViewDataBinding.safeUnbox(visible);
      visibleIsNull = ViewDataBinding.safeUnbox((!visibleNotNull));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      adapters.BindingAdapters.setVisible(this.image, visibleNotNull);
      // title always receives the opposite of image and container.
      adapters.BindingAdapters.setVisible(this.title, visibleIsNull);
      adapters.BindingAdapters.setVisible(this.container, visibleNotNull);
    }
  }
}
