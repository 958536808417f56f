/*
 * Turns a row's position and post into view updates through a bit set of dirty flags: 0x1 marks
 * the position, 0x2 the post and 0x4 everything. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later takes and clears the flags under the object's lock. It
 * then recolors the row background when the position or everything changed, and copies the header
 * and title text when the post or everything changed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telretra.app.domain.model.posts.PostEntity;

public class PostItemBindingImpl extends PostItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts, so mapBindings gets null for them.
    sIncludes = null;
    // Views found by id go to fixed slots of the bindings array: the image to slot 3 and the index
    // text to slot 4. Slots 0 to 2 hold the root, the title and the header.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telretra.app.AppResources.IdIds.postImage, 3);
    sViewsWithIds.put(com.telretra.app.AppResources.IdIds.postIndex, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public PostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: three found by tag and the two id-mapped views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 4 is the index, slot 3 the image, slot 2 the header and slot 1 the title, matching the
    // parent constructor's parameter order. A local field count of 0 means no observable fields
    // are tracked.
    super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views, since they are not needed after
    // mapping.
    this.rootLayout.setTag(null);
    this.headerView.setTag(null);
    this.titleView.setTag(null);
    // Lets the library find this binding again from the root view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills in the background and both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone satisfies both the 0x5 and 0x6 masks in
      // executeBindings.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including 0x4 after invalidateAll, means a bind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Variable ids: 6 is the position, 8 is the post
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false so the caller learns the variable isn't part of this layout. A
    // value of the wrong type fails at the cast.
    if (6 == variableId) {
      setPosition((Integer) variable);
    }
    else if (8 == variableId) {
      setPost((PostEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // The field is written before the bit is set, so a bind that sees the bit also reads the new
    // value.
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setPost(@Nullable PostEntity Post) {
    this.post = Post;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /**
   * Neither variable is an observable field, so no field change ever triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs during binding sets its bit
    // again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = this.position;
    int rowBackgroundColor = 0;
    PostEntity post = this.post;
    java.lang.String headerValue = null;
    java.lang.String titleValue = null;

    // 0x5 covers a changed position (0x1) or a full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      // Even rows and odd rows get different background colors
      boolean evenRow = (ViewDataBinding.safeUnbox(position) % 2) == 0;
      if(evenRow) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }
      // safeUnbox turns null into 0, so a row with no position gets the even color. Position 3
      // gives 3 % 2 = 1 and the odd color, and -1 gives -1 % 2 = -1, which is also odd.
      rowBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout, evenRow ? com.telretra.app.AppResources.ColorIds.evenRowBackground : com.telretra.app.AppResources.ColorIds.oddRowBackground);
    }
    // 0x6 covers a changed post (0x2) or a full invalidation (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      // A null post leaves both strings null, and they are passed to the views as they are.
      if (post != null) {
        headerValue = post.getHeaderValue();
        titleValue = post.getTitleValue();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A new ColorDrawable is built on every position change, replacing whatever background the
      // root had.
      rootLayout.setBackground(new ColorDrawable(rowBackgroundColor));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Uses the library adapter, which skips setting text when the view already shows an equal
      // string.
      TextViewBindingAdapter.setText(this.headerView, headerValue);
      TextViewBindingAdapter.setText(this.titleView, titleValue);
    }
  }
}
