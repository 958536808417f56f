/*
 * Gives typed access to the views of the session_details layout and holds the session and view
 * model that the layout binds to. The static inflate and bind factories all resolve to the
 * ViewDataBinding entry points with R.layout.session_details, which is where a concrete subclass
 * is built. The abstract setters leave storing mSession and mViewModel to that subclass, and the
 * getters only read those fields back. Callers obtain an instance from a factory, then call the
 * setters so the layout's expressions have data.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.profile.AccountProfileViewModel;
import com.telretra.app.R;
import com.telretra.app.domain.model.session.SessionInfo;

/**
 * Each view field is final and marked non-null, so it is assigned once in the constructor and must
 * be passed in already resolved from the layout.
 */
public abstract class SessionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final EditText seventhInput;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Left public so the concrete subclass can write it in setSession; getSession reads it directly,
   * so it stays null until that setter runs.
   */
  @Bindable
  public SessionInfo mSession;

  /**
   * Written by the concrete setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  public AccountProfileViewModel mViewModel;

  /**
   * Views are matched to fields purely by argument position, so a caller must pass them in exactly
   * this order; swapping two views of the same type compiles but points the fields at the wrong
   * views.
   */
  public SessionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, Button tertiaryButton,
      ConstraintLayout rootLayout, EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, EditText fifthInput, EditText sixthInput, EditText seventhInput,
      Guideline startGuideline, Guideline endGuideline, View topDivider, View bottomDivider,
      AppCompatSpinner spinner, TextView titleText, TextView subtitleText, TextView captionText,
      TextView valueText, TextView hintText, TextView statusText, TextView detailText,
      TextView footerText, TextView errorText, TextView counterText, TextView summaryText,
      TextView labelText, TextView badgeText, TextView tooltipText, TextView headerText,
      TextView footnoteText) {
    // The binding component, root view and local field count go to ViewDataBinding before any
    // field assignment, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.summaryText = summaryText;
    this.labelText = labelText;
    this.badgeText = badgeText;
    this.tooltipText = tooltipText;
    this.headerText = headerText;
    this.footnoteText = footnoteText;
  }

  /**
   * Only declared here; whether the new session reaches the layout depends entirely on the
   * subclass implementation.
   */
  public abstract void setSession(@Nullable SessionInfo session);

  @Nullable
  public SessionInfo getSession() {
    return mSession;
  }

  public abstract void setViewModel(@Nullable AccountProfileViewModel viewModel);

  @Nullable
  public AccountProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and routes through the two-argument overload, which
   * inflates with no parent and without attaching.
   */
  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and defers to the four-argument overload, so root and attachToRoot
   * pass through unchanged.
   */
  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates session_details into root when attachToRoot is true, or only uses
    // root for layout parameters otherwise, and returns the binding for the inflated tree.
    return ViewDataBinding.<SessionDetailsBinding>inflateInternal(inflater, R.layout.session_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SessionDetailsBinding>inflateInternal(inflater, R.layout.session_details, null, false, component);
  }

  public static SessionDetailsBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one from an activity's setContentView, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the session_details layout id, which is
    // cast to this type.
    return (SessionDetailsBinding)ViewDataBinding.bind(component, view, R.layout.session_details);
  }
}
