/*
 * Binds the views of the form layout to a SignUpViewModel. It holds final references to an avatar
 * image, seven text inputs and six labels, plus the bindable view model. Every static inflate and
 * bind factory resolves to the library's inflateInternal or bind, called with the form layout id.
 * A concrete subclass supplies setViewModel, and getViewModel reads back the shared viewModel
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpViewModel;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView zipLabel;

  /**
   * Public and non-final, so getViewModel returns whatever was last stored here. It stays null
   * until a view model is assigned.
   */
  @Bindable
  public SignUpViewModel viewModel;

  /**
   * Only stores the view references handed in by the subclass. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, EditText nameInput, EditText emailInput, EditText phoneInput,
      EditText addressInput, EditText cityInput, EditText zipInput, EditText countryInput,
      TextView nameLabel, TextView emailLabel, TextView phoneLabel, TextView addressLabel,
      TextView cityLabel, TextView zipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.zipLabel = zipLabel;
  }

  /**
   * Abstract so the concrete binding decides how a newly stored view model leads to a rebind. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that adds the default binding component from DataBindingUtil and keeps the root
    // detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned root has no parent, so the caller
    // must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.form, null, false, component);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the new root is added to root is decided by attachToRoot, exactly as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, com.telretra.app.AppResources.StyleIds.form, root, attachToRoot, component);
  }

  public static FormBinding bind(@NonNull View view) {
    // For a view that is already inflated. The form layout id tells the library which binding to
    // build for it, so the view should come from that layout.
    return (FormBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.telretra.app.AppResources.StyleIds.form);
  }

  @Deprecated
  public static FormBinding bind(@NonNull View view, @Nullable Object component) {
    // Same lookup as bind(View), but with a caller-chosen binding component.
    return (FormBinding) ViewDataBinding.bind(component, view, com.telretra.app.AppResources.StyleIds.form);
  }
}
