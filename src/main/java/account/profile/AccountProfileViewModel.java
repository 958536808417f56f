/*
 * Keeps the account profile screen's state in LiveData fields that a view reads and writes. The
 * state covers the text inputs, an error value for each input, flags that enable saving or
 * changing the password, and success flags. The constructor clears the fields, wraps each private
 * validate method in a FieldTextWatcher, records an analytics screen view and starts loading the
 * profile. Each edit recomputes canSave or canChangePassword. submitProfile and changePassword
 * check their inputs before calling a use case through the inherited subscribeCompletable, and
 * every failure goes through handleError into the inherited view state.
 */
package account.profile;

import android.os.Build;
import android.widget.DatePicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsScreen;
import analytics.AnalyticsTracker;
import app.appinfo.AppInfo;
import app.base.ScreenPresenter;
import dependencies.AppDependencies;
import app.errors2.DateUtils;
import util.FieldTextWatcher;
import app.forms.PasswordRules;
import util.ValidationUtils;
import logging.Logger;
import state.ViewState;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.InvalidFirstNameException;
import com.telretra.app.domain.exceptions.access.InvalidLastNameException;
import com.telretra.app.domain.exceptions.access.InvalidPhoneException;
import com.telretra.app.domain.exceptions.access.NotSamePassException;
import com.telretra.app.domain.exceptions.access.TooShortPassException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import telretra.auth.LoadUserUseCase;
import telretra.auth.LogoutUseCase;
import telretra.auth.PasswordLoginUseCase;
import telretra.auth.SessionCheckUseCase;

public class AccountProfileViewModel extends ScreenPresenter {

  /**
   * Inclusive bounds on phone length used by isProfileValid: lengths 5 and 15 pass, 4 and 16 fail.
   * Only the length is checked, not the characters.
   */
  public static final int MIN_PHONE_LENGTH = 5;
  public static final int MAX_PHONE_LENGTH = 15;

  /**
   * For firstName, lastName and phone an empty string means unchanged, and submitProfile sends the
   * SessionInfo value instead.
   */
  public final MutableLiveData<String> firstName = new MutableLiveData<>();
  public final MutableLiveData<String> lastName = new MutableLiveData<>();
  public final MutableLiveData<String> emailHint = new MutableLiveData<>();
  public final MutableLiveData<String> email = new MutableLiveData<>();
  public final MutableLiveData<String> phone = new MutableLiveData<>();
  /**
   * Display text only, formatted dd/MM/yyyy by onDateSelected; the request uses the Calendar in
   * selectedBirthDate.
   */
  public final MutableLiveData<String> birthDate = new MutableLiveData<>();
  public final MutableLiveData<String> password = new MutableLiveData<>();
  public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
  /**
   * Set to true by the success callbacks.
   */
  public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
  public final MutableLiveData<Boolean> passwordChangeSuccess = new MutableLiveData<>();

  /**
   * An EmptyException instance means no error to show; the validate methods put it back as soon as
   * the user edits the field.
   */
  public final MutableLiveData<AppException> firstNameError = new MutableLiveData<>();
  public final MutableLiveData<AppException> lastNameError = new MutableLiveData<>();
  public final MutableLiveData<AppException> birthDateError = new MutableLiveData<>();
  public final MutableLiveData<AppException> oldPasswordError = new MutableLiveData<>();
  public final MutableLiveData<AppException> phoneError = new MutableLiveData<>();
  public final MutableLiveData<AppException> passwordError = new MutableLiveData<>();




  /**
   * True when any profile input is non-empty, a birth date was picked or the gender differs from
   * the session; recomputed by each validator and by selectGender.
   */
  public final MutableLiveData<Boolean> canSave = new MutableLiveData<>();
  public final MutableLiveData<Boolean> canChangePassword = new MutableLiveData<>();

  public final MutableLiveData<VisibilityState> genderVisibility = new MutableLiveData<>();


  /**
   * Posted true once the profile load completes.
   */
  public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();

  /**
   * Built in initValidators; each one forwards text changes to the matching validate method.
   */
  public FieldTextWatcher firstNameValidator;
  public FieldTextWatcher lastNameValidator;
  public FieldTextWatcher birthDateValidator;

  public FieldTextWatcher phoneValidator;
  public FieldTextWatcher passwordValidator;
  public FieldTextWatcher confirmPasswordValidator;



  /**
   * Null until a date is picked in the date picker.
   */
  public Calendar selectedBirthDate;
  /**
   * Set from SessionInfo when the profile loads and replaced by selectGender.
   */
  public TypeTelretraGender selectedGender;
  public boolean genderModified;

  public final LogoutUseCase logoutUseCase;
  public final SessionCheckUseCase getProfileUseCase;
  public final LoadUserUseCase updateProfileUseCase;
  public final PasswordLoginUseCase changePasswordUseCase;
  public final AppInfo appInfo;

  public AccountProfileViewModel(
    AppDependencies dependencies,
    Logger logger,
    AnalyticsTracker analyticsTracker,
    AppInfo appInfo,
    SessionCheckUseCase getProfileUseCase,
    LoadUserUseCase updateProfileUseCase,
    PasswordLoginUseCase changePasswordUseCase,
    LogoutUseCase logoutUseCase) {
    super(dependencies, logger);
    this.logoutUseCase = logoutUseCase ;

    this.getProfileUseCase = getProfileUseCase;
    this.updateProfileUseCase = updateProfileUseCase;
    this.changePasswordUseCase = changePasswordUseCase;
    this.appInfo = appInfo;

    // Must run before any validator fires: the validators call isEmpty on these values without a
    // null check, and the reset methods leave them as empty strings instead of null.
    resetForm();
    resetPasswordFields();
    initValidators();

    analyticsTracker.trackScreen(AnalyticsScreen.MY_ACCOUNT);

    // Starts an asynchronous load, so loaded and selectedGender are only filled in once the use
    // case completes.
    loadProfile();
  }

  /**
   * Calling this again creates new watcher objects, so anything holding the earlier ones stops
   * reaching this ViewModel through the getters.
   */
  public final void initValidators() {
    firstNameValidator = new FieldTextWatcher(this::validateFirstName);
    lastNameValidator = new FieldTextWatcher(this::validateLastName);
    birthDateValidator = new FieldTextWatcher(this::validateBirthDate);
    phoneValidator = new FieldTextWatcher(this::validatePhone);
    passwordValidator = new FieldTextWatcher(this::validatePassword);
    confirmPasswordValidator = new FieldTextWatcher(this::validateConfirmPassword);
  }


  /**
   * Returns without a request when nothing changed or a changed field is invalid; isProfileValid
   * has already set the error fields for the view.
   */
  public void submitProfile() {
    if (!isProfileValid()) return;

    postInitialState();
    // Every blank value falls back to the session copy. Example: firstName "Ann", lastName and
    // phone empty, no date picked and the gender unchanged sends the session email, "Ann", and the
    // session last name, phone, gender and birth date.
    TelretraUserReqEntity entity = new TelretraUserReqEntity(
      SessionInfo.getInstance().getEmail(),
      firstName.getValue() != null && !firstName.getValue().isEmpty() ? firstName.getValue() : SessionInfo.getInstance().getFirstName(),
      lastName.getValue() != null && !lastName.getValue().isEmpty() ? lastName.getValue() : SessionInfo.getInstance().getLastName(),
      phone.getValue() != null && !phone.getValue().isEmpty() ? phone.getValue() : SessionInfo.getInstance().getPhone(),

      selectedGender != null && selectedGender != SessionInfo.getInstance().getGender() ?
        selectedGender : SessionInfo.getInstance().getGender(),
      selectedBirthDate != null && !selectedBirthDate.equals(SessionInfo.getInstance().getBirthDate()) ?
        selectedBirthDate : SessionInfo.getInstance().getBirthDate());



    // Completion runs onSaveSuccess; any error goes to handleError.
    subscribeCompletable(updateProfileUseCase.loadUser(entity), () -> onSaveSuccess(), this::handleError);
  }

  /**
   * genderModified compares with != against the session gender, and the canSave expression repeats
   * the one the text validators use. Example: the session gender re-selected while all inputs are
   * empty and no date is picked gives false.
   */
  public void selectGender(TypeTelretraGender gender) {
    selectedGender = gender;
    genderModified = selectedGender != SessionInfo.getInstance().getGender();
    canSave.setValue(genderModified ||
    !firstName.getValue().isEmpty() || !lastName.getValue().isEmpty() || !phone.getValue().isEmpty() || selectedBirthDate != null);
  }

  /**
   * The match check runs before the length check, so "abc" and "abd" report NotSamePassException
   * even if both are too short.
   */
  public void changePassword() {
    if (!passwordsMatch()) {
      passwordError.setValue(NotSamePassException.getInstance());
      return;
    }

    int minPass = PasswordRules.MIN_LENGTH;
    // passwordsMatch returned true, so password holds a non-null value here.
    if (password.getValue().length() < minPass) {
      passwordError.setValue(TooShortPassException.getInstance(minPass));
      return;
    }

    // The inherited state is switched before the request; onPasswordChanged posts the empty state
    // when it completes.
    postInitialState();
    subscribeCompletable(changePasswordUseCase.login(password.getValue()), () -> onPasswordChanged(), this::handleError);
  }

  /**
   * Limits the picker to dates from 150 years ago up to 18 years ago, each counted from the
   * current moment. In year Y that is the same day in Y-150 through Y-18.
   */
  public void showBirthDatePicker() {
    Calendar minDate = Calendar.getInstance();
    minDate.add(Calendar.YEAR, -150);
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.YEAR, -18);
    getRepository().showDatePicker(minDate, maxDate, this::onDateSelected);
  }

  public void updateGenderVisibility() {
    // From API 33 the control is enabled or disabled by appInfo.isNotificationEnabled(). Below API 33 it is
    // hidden.
    boolean atLeastApi33 = Build.VERSION.SDK_INT >= 33 ;
    if (atLeastApi33) {
        boolean canEdit = appInfo.isNotificationEnabled();
        // postValue lets this run from any thread; observers get the value later on the main
        // thread.
        genderVisibility.postValue(canEdit ? VisibilityState.ENABLED : VisibilityState.DISABLED);
    } else {
        genderVisibility.postValue(VisibilityState.HIDDEN);
    }
  }

  // Every changed field must hold a valid value, and at least one field must have changed
  public final boolean isProfileValid() {
    // Each changed field is added under its name, with a null value when it is invalid. HashMap
    // stores nulls, so the loop below catches them. Example: firstName "Ann" and phone "123" give
    // {firstName: "Ann", phone: null}, and phoneError is set, so the result is false.
    Map<String, Object> nullValues = new HashMap<>();

    boolean firstNameChanged = firstName.getValue() != null && !firstName.getValue().isEmpty();
    if (firstNameChanged) {
      boolean valid = !ValidationUtils.isInvalidName(firstName.getValue());
      // Also clears an earlier error when the field is now valid.
      firstNameError.setValue(valid ? EmptyException.getInstance() : InvalidFirstNameException.getInstance());
      nullValues.put("firstName", valid ? firstName.getValue() : null);
    }

    boolean lastNameChanged = lastName.getValue() != null && !lastName.getValue().isEmpty();
    if (lastNameChanged) {
      boolean valid = !ValidationUtils.isInvalidName(lastName.getValue());
      lastNameError.setValue(valid ? EmptyException.getInstance() : InvalidLastNameException.getInstance());
      nullValues.put("lastName", valid ? lastName.getValue() : null);
    }

    boolean phoneChanged = phone.getValue() != null && !phone.getValue().isEmpty();
    if (phoneChanged) {
      boolean valid = phone.getValue().length() >= MIN_PHONE_LENGTH && phone.getValue().length() <= MAX_PHONE_LENGTH;
      phoneError.setValue(valid ? EmptyException.getInstance() : InvalidPhoneException.getInstance());
      nullValues.put("phone", valid ? phone.getValue() : null);
    }

    // Calendar.equals compares the exact instant and calendar settings. onDateSelected keeps the
    // time of day at which it ran, so picking the session's date can still count as a change.
    boolean birthDateChanged = selectedBirthDate != null && !selectedBirthDate.equals(SessionInfo.getInstance().getBirthDate());
    if(birthDateChanged){
      // Birth date and gender entries are never null, so they cannot make the check fail.
      nullValues.put("birthDate",selectedBirthDate);

    }

    boolean genderChanged = selectedGender != null && selectedGender != SessionInfo.getInstance().getGender();
    if(genderChanged){
      nullValues.put("gender", selectedGender);
    }

    // Returns false when nothing changed, without setting any error.
    if (nullValues.isEmpty() ) return false;
    
    for (String key : nullValues.keySet()) {
      if (nullValues.get(key) == null) {
        return false;
      }
    }
    return true;
  }



  /**
   * False when either value is null.
   */
  public final boolean passwordsMatch() {
    return password.getValue() != null && confirmPassword.getValue() != null && password.getValue().equals(confirmPassword.getValue());
  }

  /**
   * birthDate, selectedBirthDate, selectedGender and birthDateError are left as they are.
   */
  public void resetForm() {
    firstName.setValue("");
    lastName.setValue("");
    email.setValue("");
    phone.setValue("");
    genderModified = false;
    firstNameError.setValue(EmptyException.getInstance());
    lastNameError.setValue(EmptyException.getInstance());
    oldPasswordError.setValue(EmptyException.getInstance());
    phoneError.setValue(EmptyException.getInstance());
  }

  public final void resetPasswordFields() {
    password.setValue("");
    confirmPassword.setValue("");
    passwordError.setValue(EmptyException.getInstance());
  }

  public final void loadProfile() {
    // onProfileLoaded runs on completion and handleError on failure.
    subscribeCompletable(getProfileUseCase.execute(), () -> onProfileLoaded(), this::handleError);
  }

  private void onProfileLoaded() throws Exception {
    // Reads the gender after the use case completes, so later comparisons in selectGender and
    // isProfileValid start from the loaded value.
    selectedGender = SessionInfo.getInstance().getGender();
    loaded.postValue(true);
  }

  /**
   * The month argument goes straight into Calendar.MONTH, and both count from zero. Example: 1990,
   * 0, 5 produces "05/01/1990".
   */
  private void onDateSelected(DatePicker datePicker, int year, int month, int day) {
    Calendar selected = Calendar.getInstance();
    selected.set(Calendar.YEAR, year);
    selected.set(Calendar.MONTH, month);
    selected.set(Calendar.DAY_OF_MONTH, day);
    selectedBirthDate = selected;
    birthDate.setValue(DateUtils.format2(selected, "dd/MM/yyyy"));
  }

  private void onSaveSuccess() throws Exception {
    postEmptyState();
    saveSuccess.setValue(true);
  }

  private void onPasswordChanged() throws Exception {
    postEmptyState();
    // Clearing the fields also resets passwordError before the success flag is set.
    resetPasswordFields();
    passwordChangeSuccess.setValue(true);
  }

  private void onLogoutSuccess() throws Exception {
    // The login screen opens after logout, whether it succeeds or fails.
    getRepository().navigateToLogin();
  }

  private void onLogoutError(Throwable throwable) throws Exception {
    getRepository().navigateToLogin();
  }

  /**
   * A null throwable is ignored. A TelretraApiException whose type reports checkGoToLogin gets an
   * error state whose action is logout. Any other AppException is shown as it is, and every other
   * throwable becomes the generic ErrorException.
   */
  public final void handleError(Throwable throwable) {
    if (throwable == null) return;
    if (throwable instanceof AppException) {
      AppException exception = (AppException) throwable;
      if (exception instanceof TelretraApiException && ((TelretraApiException) exception).getTypeException().checkGoToLogin())
        getMutableState().setValue(ViewState.errorWithAction(exception, this::logout));
      else
        getMutableState().setValue(ViewState.error(exception));
      return;
    }

    getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
  }

  // Validators

  private void validateFirstName(String text) {

    // The error is only written when one is showing, so an edit does not notify observers again
    // with an unchanged value.
    if (firstNameError.getValue() != null && !firstNameError.getValue().equals(EmptyException.getInstance())) {
      firstNameError.setValue(EmptyException.getInstance());
    }

    // Uses the new text for this field and the stored LiveData values for the others.
    canSave.setValue(genderModified || !text.isEmpty() || !lastName.getValue().isEmpty() || !phone.getValue().isEmpty() || selectedBirthDate != null);
  }

  private void validateLastName(String text) {
    if (lastNameError.getValue() != null && !lastNameError.getValue().equals(EmptyException.getInstance())) {
      lastNameError.setValue(EmptyException.getInstance());
    }

    canSave.setValue(genderModified || !text.isEmpty() || !firstName.getValue().isEmpty() || !phone.getValue().isEmpty() || selectedBirthDate != null);
  }

  private void validateBirthDate(String text) {
    if (birthDateError.getValue() != null && !birthDateError.getValue().equals(EmptyException.getInstance())) {
      birthDateError.setValue(EmptyException.getInstance());
    }

    // Counts both the typed text and a picked date.
    canSave.setValue(genderModified || !text.isEmpty() || !firstName.getValue().isEmpty() || !lastName.getValue().isEmpty() || !phone.getValue().isEmpty() || selectedBirthDate != null );
  }

  private void validatePhone(String text) {
    if (phoneError.getValue() != null && !phoneError.getValue().equals(EmptyException.getInstance())) {
      phoneError.setValue(EmptyException.getInstance());
    }


    canSave.setValue(genderModified || !text.isEmpty() || !firstName.getValue().isEmpty() || !lastName.getValue().isEmpty() || selectedBirthDate != null);
  }

  private void validateEmail(String text) {


    canSave.setValue(!text.isEmpty() || !firstName.getValue().isEmpty() || !lastName.getValue().isEmpty() || !phone.getValue().isEmpty());
  }

  private void validatePassword(String text) {
    if (passwordError.getValue() != null && !passwordError.getValue().equals(EmptyException.getInstance())) {
      passwordError.setValue(EmptyException.getInstance());
    }


    // Both fields must be non-empty. Matching and length are checked only when changePassword
    // runs.
    canChangePassword.setValue(!text.isEmpty() && !confirmPassword.getValue().isEmpty());
  }

  private void validateConfirmPassword(String text) {
    if (passwordError.getValue() != null && !passwordError.getValue().equals(EmptyException.getInstance())) {
      passwordError.setValue(EmptyException.getInstance());
    }

    canChangePassword.setValue(!text.isEmpty() && !password.getValue().isEmpty());
  }

  public final void logout() {

    // Both outcomes end in navigation to the login screen.
    subscribeCompletable(logoutUseCase.logout(false), () -> onLogoutSuccess(), throwable -> onLogoutError(throwable));
  }

  // Getters

  public MutableLiveData<String> getEmail3() {
    return email;
  }

  /**
   * Returned as LiveData, so code using this getter cannot set the value; the getters that return
   * MutableLiveData allow writing.
   */
  public LiveData<String> getBirthDateText() {
    return birthDate;
  }

  public MutableLiveData<String> getEmailHint() {
    return emailHint;
  }

  public LiveData<Boolean> getCanSave() {
    return canSave;
  }

  public LiveData<Boolean> getCanChangePassword() {
    return canChangePassword;
  }

  public LiveData<Boolean> getLoaded() {
    return loaded;
  }

  public MutableLiveData<String> getFirstName2() {
    return firstName;
  }

  public MutableLiveData<String> getLastName2() {
    return lastName;
  }



  public MutableLiveData<String> getPassword() {
    return password;
  }

  public LiveData<VisibilityState> getGenderVisibility() {
    return genderVisibility;
  }

  public MutableLiveData<String> getPhone2() {
    return phone;
  }

  public MutableLiveData<String> getConfirmPassword() {
    return confirmPassword;
  }

  public LiveData<Boolean> getSaveSuccess() {
    return saveSuccess;
  }

  public MutableLiveData<Boolean> getPasswordChangeSuccess() {
    return passwordChangeSuccess;
  }

  public MutableLiveData<AppException> getBirthDateError() {
    return birthDateError;
  }

  public MutableLiveData<AppException> getOldPasswordError() {
    return oldPasswordError;
  }

  public MutableLiveData<AppException> getFirstNameError() {
    return firstNameError;
  }

  public MutableLiveData<AppException> getLastNameError() {
    return lastNameError;
  }

  public MutableLiveData<AppException> getPhoneError() {
    return phoneError;
  }

  public MutableLiveData<AppException> getPasswordError() {
    return passwordError;
  }

  public FieldTextWatcher getBirthDateValidator() {
    return birthDateValidator;
  }

  public FieldTextWatcher getFirstNameValidator() {
    return firstNameValidator;
  }

  public FieldTextWatcher getLastNameValidator() {
    return lastNameValidator;
  }
  public FieldTextWatcher getPasswordValidator() {
    return passwordValidator;
  }

  public FieldTextWatcher getPhoneValidator() {
    return phoneValidator;
  }

  public FieldTextWatcher getConfirmPasswordValidator() {
    return confirmPasswordValidator;
  }
}
