/*
 * Gives typed access to an inflated item layout: an image and a container as final views, plus a
 * bindable item model and a visibility flag. ItemImageBindingImpl implements the setters. Callers
 * get an instance either from the inflate overloads, which inflate the layout resource, or from
 * bind on an existing root. The default data-binding component is filled in when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import medicalchat.ItemModel;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public ItemModel item;

  /**
   * Null until setVisible is called, and the subclass unboxes a null as false.
   */
  @Bindable
  public Boolean visible;

  /**
   * The subclass passes in the image and container from its mapped array, and keeps the title and
   * root views in its own fields.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView image, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

  public abstract void setItem(@Nullable ItemModel item);

  @Nullable
  public ItemModel getItem() {
    return item;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The deprecated four-argument form does the actual
    // inflation into the optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind with this layout's id and casts the result.
    return (ItemImageBinding)bind(component, view, com.telretra.app.R.layout.item_image);
  }
}
