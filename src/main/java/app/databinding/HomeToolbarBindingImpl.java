/*
 * Implements HomeToolbarBinding by tracking in a bitmask which of its three values changed, and
 * applying only those to the views. Each setter stores its value, sets its bit under the object
 * lock, notifies observers and asks for a rebind. executeBindings later takes and clears the mask
 * and updates each view whose mask matches. The constructor maps the inflated views into a
 * four-slot array and calls invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public class HomeToolbarBindingImpl extends HomeToolbarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 0x1 visible, 0x2 title, 0x4 subtitle, 0x8 rebind everything
  public long mDirtyFlags = -1L;

  public HomeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
    // Passes null includes and id tables, so the four-slot array holds only the views the layout
    // tagged for binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HomeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
    // Slot 0 is the Toolbar root, slot 1 the icon, slot 2 subtitleView and slot 3 titleView. Zero
    // local fields means nothing observable is watched, which matches the empty onFieldChange.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // mapBindings located these views by their tags, and resetting the tags to null removes those
    // markers.
    this.icon.setTag(null);
    this.toolbar.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 mask with the full-rebind bit and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the rebind-everything bit. Every mask in executeBindings() includes it, so a full rebind
        // touches every view.
        mDirtyFlags = 0x8L;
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
    // With no observed fields, every change report is declined.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id leaves variableSet false, so the caller learns the variable does not belong to
    // this layout. A value of the wrong type fails in the cast.
    if (14 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (5 == variableId) {
      setTitle((String) variable);
    }
    else if (24 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    // The value is stored before the dirty bit is raised, and the same id is then sent to
    // notifyPropertyChanged for any property observers.
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked step. The fields are then read into locals,
      // so a single pass works from one consistent set of values.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    String title = this.title;
    String subtitle = this.subtitle;
    boolean visibleNotNull = false;

    // 0x9 covers visible or a full rebind. safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0x9L) != 0) {
      visibleNotNull = ViewDataBinding.safeUnbox(visible);
    }

    if ((dirtyFlags & 0x9L) != 0) {
      adapters.BindingAdapters.setVisible(this.icon, visibleNotNull);
    }
    // Example: after only setTitle the mask is 0x2. Since 0x2 & 0x9 is 0 and 0x2 & 0xc is 0, only
    // titleView is written.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
}
