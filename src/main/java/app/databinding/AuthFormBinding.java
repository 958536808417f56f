/*
 * Declares the abstract binding for a two-button form with a message text. It exposes the positive
 * and negative buttons and the message view, along with four bindable values: the title, both
 * button labels and a flag for the negative button. The static inflate and bind methods pass the
 * auth_form layout id to ViewDataBinding, and AuthFormBindingImpl supplies the setters and pushes
 * the values into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton positiveButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton negativeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageView;

  /**
   * The implementation's executeBindings writes this value into messageView.
   */
  @Bindable
  public String title;

  @Bindable
  public String positiveText;

  @Bindable
  public String negativeText;

  /**
   * Boxed so it can be null. The implementation unboxes null as false.
   */
  @Bindable
  public Boolean showNegative;

  public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton positiveButton,
      androidx.appcompat.widget.AppCompatButton negativeButton,
      androidx.appcompat.widget.AppCompatTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageView = messageView;
  }

  /**
   * Each abstract setter is implemented to store the value, set its own dirty bit and request a
   * rebind. Call the setter rather than writing the field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setPositiveText(@Nullable String positiveText);

  @Nullable
  public String getPositiveText() {
    return positiveText;
  }

  public abstract void setNegativeText(@Nullable String negativeText);

  @Nullable
  public String getNegativeText() {
    return negativeText;
  }

  public abstract void setShowNegative(@Nullable Boolean showNegative);

  @Nullable
  public Boolean getShowNegative() {
    return showNegative;
  }

  @NonNull
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return (AuthFormBinding)ViewDataBinding.<AuthFormBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.auth_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AuthFormBinding)ViewDataBinding.<AuthFormBinding>inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.auth_form, null, false, component);
  }

  /**
   * Binds to a view already inflated from the auth_form layout instead of inflating a new one.
   */
  public static AuthFormBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuthFormBinding)ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.auth_form);
  }
}
