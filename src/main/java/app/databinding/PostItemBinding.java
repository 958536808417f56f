/*
 * Declares the views and bindable variables of a list row that shows a post: an index text, an
 * image, a header text and a title text. The row is driven by a nullable position and a nullable
 * PostEntity. The setters for both variables are abstract and write the matching public fields,
 * which the getters read back. The static inflate and bind factories pass the row layout id to the
 * library, and the short forms use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.domain.model.posts.PostEntity;

public abstract class PostItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView titleView;

  /**
   * Boxed so it can be null before a row is bound. PostItemBindingImpl unboxes null as 0.
   */
  @Bindable
  public Integer position;

  /**
   * Null leaves the header and title text null at the next binding.
   */
  @Bindable
  public PostEntity post;

  /**
   * The subclass passes the four views in this order after mapping them out of the layout.
   */
  public PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexView, ImageView imageView, TextView headerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexView = indexView;
    this.imageView = imageView;
    this.headerView = headerView;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the value and schedule a rebind, as PostItemBindingImpl does with
   * dirty bit 0x1.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  /**
   * PostItemBindingImpl marks dirty bit 0x2 here, so only the text views are refreshed.
   */
  public abstract void setPost(@Nullable PostEntity post);

  @Nullable
  public PostEntity getPost() {
    return post;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the post row layout detached, with no parent, so a list adapter can attach it
    // later.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.postItem, null, false, component);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then takes the same path as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.postItem, root, attachToRoot, component);
  }

  public static PostItemBinding bind(@NonNull View view) {
    // The view must be the root of a post row layout for the cast to hold.
    return (PostItemBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.telretra.app.AppResources.StyleIds.postItem);
  }

  @Deprecated
  public static PostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostItemBinding) ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.postItem);
  }
}
