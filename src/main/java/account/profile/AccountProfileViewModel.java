package account.profile;

import android.os.Build;
import android.widget.DatePicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.appinfo.AppInfo;
import app.base.ScreenPresenter;
import dependencies.AppDependencies;
import app.errors2.DateUtils;
import app.forms.FieldTextWatcher;
import app.forms.PasswordRules;
import app.forms.ValidationUtils;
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

/**
 * Screen logic for editing the profile and changing the password.
 */
public class AccountProfileViewModel extends ScreenPresenter {

  /**
   * Inclusive bounds on the phone's String length, so a '+' or a space counts as a character.
   */
  public static final int MIN_PHONE_LENGTH = 5;
  public static final int MAX_PHONE_LENGTH = 15;

  public final c0_2<String> firstName = new c0_2<>();
  public final c0_2<String> lastName = new c0_2<>();
  public final c0_2<String> emailHint = new c0_2<>();
  public final c0_2<String> email = new c0_2<>();
  public final c0_2<String> phone = new c0_2<>();
  public final c0_2<String> birthDate = new c0_2<>();
  public final c0_2<String> password = new c0_2<>();
  public final c0_2<String> confirmPassword = new c0_2<>();
  public final c0_2<Boolean> saveSuccess = new c0_2<>();
  public final c0_2<Boolean> passwordChangeSuccess = new c0_2<>();

  public final c0_2<AppException> firstNameError = new c0_2<>();
  public final c0_2<AppException> lastNameError = new c0_2<>();
  public final c0_2<AppException> birthDateError = new c0_2<>();
  public final c0_2<AppException> oldPasswordError = new c0_2<>();
  public final c0_2<AppException> phoneError = new c0_2<>();
  public final c0_2<AppException> passwordError = new c0_2<>();




  public final c0_2<Boolean> canSave = new c0_2<>();
  public final c0_2<Boolean> canChangePassword = new c0_2<>();

  public final c0_2<VisibilityState> genderVisibility = new c0_2<>();


  public final c0_2<Boolean> loaded = new c0_2<>();

  public FieldTextWatcher firstNameValidator;
  public FieldTextWatcher lastNameValidator;
  public FieldTextWatcher birthDateValidator;

  public FieldTextWatcher phoneValidator;
  public FieldTextWatcher passwordValidator;
  public FieldTextWatcher confirmPasswordValidator;



  /**
   * Stays null until a date is picked. Once set, it counts as an edit when canSave is worked out.
   */
  public Calendar selectedBirthDate;
  /**
   * Taken from SessionInfo after the profile loads. A differing value counts as a gender edit.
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

    // The fields are reset before the validators exist, so they hold "" rather than null. The
    // validators and selectGender call isEmpty on them without a null check.
    resetForm();
    resetPasswordFields();
    initValidators();

    analyticsTracker.trackScreen(AnalyticsScreen.MY_ACCOUNT);

    // Loading starts last, once the fields and validators are in place.
    loadProfile();
  }

  public final void initValidators() {
    firstNameValidator = new FieldTextWatcher(this::validateFirstName);
    lastNameValidator = new FieldTextWatcher(this::validateLastName);
    birthDateValidator = new FieldTextWatcher(this::validateBirthDate);
    phoneValidator = new FieldTextWatcher(this::validatePhone);
    // Replaces the watcher assigned three lines above
    birthDateValidator = new FieldTextWatcher(this::validateEmail);
    passwordValidator = new FieldTextWatcher(this::validatePassword);
    confirmPasswordValidator = new FieldTextWatcher(this::validateConfirmPassword);
  }


  /**
   * Empty or unchanged fields fall back to the SessionInfo values, so the request always carries a
   * full profile. For example, with only the phone edited, the names, gender and birth date come
   * from the session.
   */
  public void submitProfile() {
    if (!isProfileValid()) return;

    showLoading();
    TelretraUserReqEntity entity = new TelretraUserReqEntity(
      SessionInfo.getInstance().getEmail(),
      firstName.f() != null && !firstName.f().isEmpty() ? firstName.f() : SessionInfo.getInstance().getFirstName(),
      lastName.f() != null && !lastName.f().isEmpty() ? lastName.f() : SessionInfo.getInstance().getLastName(),
      phone.f() != null && !phone.f().isEmpty() ? phone.f() : SessionInfo.getInstance().getPhone(),

      selectedGender != null && selectedGender != SessionInfo.getInstance().getGender() ?
        selectedGender : SessionInfo.getInstance().getGender(),
      selectedBirthDate != null && !selectedBirthDate.equals(SessionInfo.getInstance().getBirthDate()) ?
        selectedBirthDate : SessionInfo.getInstance().getBirthDate());



    subscribe(updateProfileUseCase.loadUser(entity), () -> onSaveSuccess(), this::handleError);
  }

  public void selectGender(TypeTelretraGender gender) {
    selectedGender = gender;
    genderModified = selectedGender != SessionInfo.getInstance().getGender();
    // Save is allowed when the gender differs from the session, any text field is non-empty, or a
    // date has been picked.
    canSave.r(genderModified ||
    !firstName.f().isEmpty() || !lastName.f().isEmpty() || !phone.f().isEmpty() || selectedBirthDate != null);
  }

  public void changePassword() {
    // The match check runs before the length check, so a short pair that does not match reports
    // the mismatch. passwordsMatch is false on null, so the length check never reads null.
    if (!passwordsMatch()) {
      passwordError.r(NotSamePassException.getInstance());
      return;
    }

    int minPass = PasswordRules.MIN_LENGTH;
    if (password.f().length() < minPass) {
      passwordError.r(TooShortPassException.getInstance(minPass));
      return;
    }

    showLoading();
    subscribe(changePasswordUseCase.login(password.f()), () -> onPasswordChanged(), this::handleError);
  }

  /**
   * Dates can be picked from 150 years ago up to 18 years ago, which makes the user at least 18
   * today.
   */
  public void showBirthDatePicker() {
    Calendar minDate = Calendar.getInstance();
    minDate.add(Calendar.YEAR, -150);
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.YEAR, -18);
    getNavigator().showDatePicker(minDate, maxDate, this::onDateSelected);
  }

  public void updateGenderVisibility() {
    // From API 33 the control is enabled or disabled by appInfo.isEnabled(). Below API 33 it is
    // hidden.
    boolean atLeastApi33 = Build.VERSION.SDK_INT >= 33 ;
    if (atLeastApi33) {
        boolean canEdit = appInfo.isEnabled();
        genderVisibility.o(canEdit ? VisibilityState.ENABLED : VisibilityState.DISABLED);
    } else {
        genderVisibility.o(VisibilityState.HIDDEN);
    }
  }

  // Every changed field must hold a valid value, and at least one field must have changed
  public final boolean isProfileValid() {
    // Holds only the changed fields. A null value marks a field that failed validation.
    Map<String, Object> nullValues = new HashMap<>();

    boolean firstNameChanged = firstName.f() != null && !firstName.f().isEmpty();
    if (firstNameChanged) {
      boolean valid = !ValidationUtils.isInvalidName(firstName.f());
      // EmptyException is the "no error" marker, so a valid field clears any earlier error.
      firstNameError.r(valid ? EmptyException.getInstance() : InvalidFirstNameException.getInstance());
      nullValues.put("firstName", valid ? firstName.f() : null);
    }

    boolean lastNameChanged = lastName.f() != null && !lastName.f().isEmpty();
    if (lastNameChanged) {
      boolean valid = !ValidationUtils.isInvalidName(lastName.f());
      lastNameError.r(valid ? EmptyException.getInstance() : InvalidLastNameException.getInstance());
      nullValues.put("lastName", valid ? lastName.f() : null);
    }

    boolean phoneChanged = phone.f() != null && !phone.f().isEmpty();
    if (phoneChanged) {
      // For example, "1234" fails because its length is 4, below 5, and a 16-character entry fails
      // too. Each changed field gets its error set; there is no early exit.
      boolean valid = phone.f().length() >= MIN_PHONE_LENGTH && phone.f().length() <= MAX_PHONE_LENGTH;
      phoneError.r(valid ? EmptyException.getInstance() : InvalidPhoneException.getInstance());
      nullValues.put("phone", valid ? phone.f() : null);
    }

    boolean birthDateChanged = selectedBirthDate != null && !selectedBirthDate.equals(SessionInfo.getInstance().getBirthDate());
    // A birth date or gender is stored as it is and never counts as invalid here.
    if(birthDateChanged){
      nullValues.put("birthDate",selectedBirthDate);

    }

    boolean genderChanged = selectedGender != null && selectedGender != SessionInfo.getInstance().getGender();
    if(genderChanged){
      nullValues.put("gender", selectedGender);
    }

    // Nothing changed, so submitProfile sends nothing.
    if (nullValues.isEmpty() ) return false;
    
    for (String key : nullValues.keySet()) {
      if (nullValues.get(key) == null) {
        return false;
      }
    }
    return true;
  }



  public final boolean passwordsMatch() {
    return password.f() != null && confirmPassword.f() != null && password.f().equals(confirmPassword.f());
  }

  public void resetForm() {
    firstName.r("");
    lastName.r("");
    email.r("");
    phone.r("");
    genderModified = false;
    firstNameError.r(EmptyException.getInstance());
    lastNameError.r(EmptyException.getInstance());
    oldPasswordError.r(EmptyException.getInstance());
    phoneError.r(EmptyException.getInstance());
  }

  public final void resetPasswordFields() {
    password.r("");
    confirmPassword.r("");
    passwordError.r(EmptyException.getInstance());
  }

  public final void loadProfile() {
    subscribe(getProfileUseCase.execute(), () -> onProfileLoaded(), this::handleError);
  }

  private void onProfileLoaded() throws Exception {
    selectedGender = SessionInfo.getInstance().getGender();
    loaded.o(true);
  }

  /**
   * The month is zero-based in both DatePicker and Calendar.MONTH, so it passes through unchanged.
   * The hour, minute and second keep the current time.
   */
  private void onDateSelected(DatePicker datePicker, int year, int month, int day) {
    Calendar selected = Calendar.getInstance();
    selected.set(Calendar.YEAR, year);
    selected.set(Calendar.MONTH, month);
    selected.set(Calendar.DAY_OF_MONTH, day);
    selectedBirthDate = selected;
    // For example, 5 March 1990 is shown as "05/03/1990".
    birthDate.r(DateUtils.format2(selected, "dd/MM/yyyy"));
  }

  private void onSaveSuccess() throws Exception {
    hideLoading();
    saveSuccess.r(true);
  }

  /**
   * The password fields are cleared before the success flag is set.
   */
  private void onPasswordChanged() throws Exception {
    hideLoading();
    resetPasswordFields();
    passwordChangeSuccess.r(true);
  }

  private void onLogoutSuccess() throws Exception {
    getNavigator().navigateToLogin();
  }

  private void onLogoutError(Throwable throwable) throws Exception {
    getNavigator().navigateToLogin();
  }

  /**
   * Null is ignored. API errors whose type asks for login get a logout action. Anything that is
   * not an AppException becomes the generic ErrorException.
   */
  public final void handleError(Throwable throwable) {
    if (throwable == null) return;
    if (throwable instanceof AppException) {
      AppException exception = (AppException) throwable;
      if (exception instanceof TelretraApiException && ((TelretraApiException) exception).getTypeException().checkGoToLogin())
        getViewState().r(ViewState.errorWithAction(exception, this::logout));
      else
        getViewState().r(ViewState.error(exception));
      return;
    }

    getViewState().r(ViewState.error(ErrorException.getInstance()));
  }

  // Validators

  private void validateFirstName(String text) {

    // Editing the field clears its shown error. The value itself is checked again in
    // isProfileValid.
    if (firstNameError.f() != null && !firstNameError.f().equals(EmptyException.getInstance())) {
      firstNameError.r(EmptyException.getInstance());
    }

    // Uses the incoming text for this field and the stored values of the others.
    canSave.r(!text.isEmpty() || !lastName.f().isEmpty() || !phone.f().isEmpty() || selectedBirthDate != null);
  }

  private void validateLastName(String text) {
    if (lastNameError.f() != null && !lastNameError.f().equals(EmptyException.getInstance())) {
      lastNameError.r(EmptyException.getInstance());
    }

    canSave.r(!text.isEmpty() || !firstName.f().isEmpty() || !phone.f().isEmpty() || selectedBirthDate != null);
  }

  private void validateBirthDate(String text) {
    if (birthDateError.f() != null && !birthDateError.f().equals(EmptyException.getInstance())) {
      birthDateError.r(EmptyException.getInstance());
    }

    canSave.r(!text.isEmpty() || !firstName.f().isEmpty() || !lastName.f().isEmpty() || !phone.f().isEmpty() || selectedBirthDate != null );
  }

  private void validatePhone(String text) {
    if (phoneError.f() != null && !phoneError.f().equals(EmptyException.getInstance())) {
      phoneError.r(EmptyException.getInstance());
    }


    canSave.r(!text.isEmpty() || !firstName.f().isEmpty() || !lastName.f().isEmpty() || selectedBirthDate != null);
  }

  private void validateEmail(String text) {


    canSave.r(!text.isEmpty() || !firstName.f().isEmpty() || !lastName.f().isEmpty() || !phone.f().isEmpty());
  }

  /**
   * The button needs both password fields to be non-empty. Length and match are checked in
   * changePassword.
   */
  private void validatePassword(String text) {
    if (passwordError.f() != null && !passwordError.f().equals(EmptyException.getInstance())) {
      passwordError.r(EmptyException.getInstance());
    }


    canChangePassword.r(!text.isEmpty() && !confirmPassword.f().isEmpty());
  }

  private void validateConfirmPassword(String text) {
    if (passwordError.f() != null && !passwordError.f().equals(EmptyException.getInstance())) {
      passwordError.r(EmptyException.getInstance());
    }

    canChangePassword.r(!text.isEmpty() && !password.f().isEmpty());
  }

  /**
   * Both success and failure go to the login screen, so a failed logout never leaves the user
   * here.
   */
  public final void logout() {

    subscribe(logoutUseCase.logout(false), () -> onLogoutSuccess(), throwable -> onLogoutError(throwable));
  }

  // Getters

  public c0_2<String> getEmail3() {
    return email;
  }

  public LiveData<String> getBirthDateText() {
    return birthDate;
  }

  public c0_2<String> getEmailHint() {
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

  public c0_2<String> getFirstName2() {
    return firstName;
  }

  public c0_2<String> getLastName2() {
    return lastName;
  }



  public c0_2<String> getPassword() {
    return password;
  }

  public LiveData<VisibilityState> getGenderVisibility() {
    return genderVisibility;
  }

  public c0_2<String> getPhone2() {
    return phone;
  }

  public c0_2<String> getConfirmPassword() {
    return confirmPassword;
  }

  public LiveData<Boolean> getSaveSuccess() {
    return saveSuccess;
  }

  public c0_2<Boolean> getPasswordChangeSuccess() {
    return passwordChangeSuccess;
  }

  public c0_2<AppException> getBirthDateError() {
    return birthDateError;
  }

  public c0_2<AppException> getOldPasswordError() {
    return oldPasswordError;
  }

  public c0_2<AppException> getFirstNameError() {
    return firstNameError;
  }

  public c0_2<AppException> getLastNameError() {
    return lastNameError;
  }

  public c0_2<AppException> getPhoneError() {
    return phoneError;
  }

  public c0_2<AppException> getPasswordError() {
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
