/*
 * Drives a sign-up form and the account setup that follows it. Each text field has a LiveData
 * value and an error LiveData, with password and confirmation sharing one; FieldTextWatcher
 * instances clear a field's error on edit and recompute formValid from non-emptiness, while
 * isFormValid runs the full checks at submit. A confirmed submit signs up through repository2, and
 * once an access token exists onTokenSaved starts both the session check that shows the email
 * message, retried through retryCount up to MAX_ATTEMPTS, and the account chain: with TortaVia in
 * SubscriptionInfo a DocTV token, createUser and addUser, otherwise straight to createPatient. The
 * createUser and addUser handlers all lead to createPatient, whose handlers call the listener's
 * onSuccess when one is set. addUserRequest and the SessionInfo singleton carry state between
 * these steps.
 */
package app.signup;

import androidx.lifecycle.MutableLiveData;

import util.FieldTextWatcher;
import util.ValidationUtils;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.ConfirmSignUpException;
import com.telretra.app.domain.exceptions.access.InvalidAgeException;
import com.telretra.app.domain.exceptions.access.InvalidCompanyException;
import com.telretra.app.domain.exceptions.access.InvalidEmailException;
import com.telretra.app.domain.exceptions.access.InvalidFirstNameException;
import com.telretra.app.domain.exceptions.access.InvalidLastNameException;
import com.telretra.app.domain.exceptions.access.NotSamePassException;
import com.telretra.app.domain.exceptions.access.SendEmailVerificationException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;
import com.telretra.app.domain.model.norrorex.getpatient.TypePatientGender;
import com.telretra.app.domain.model.norrorex.getpatient.TypePatientPlan;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

import app.auth.AuthRepository;
import app.appinfo.AppInfo;
import app.base.DocTvPresenter;
import app.consultation.NorroRexRepository;
import app.prefs.PreferencesStore;

import app.holder.Holder;
import tortavia.TortaViaRepository;
import cache.Cache2;
import analytics.AnalyticsTracker;
import dependencies.AppDependencies;
import state.ViewState;

import java.util.Arrays;

public class SignUpViewModel extends DocTvPresenter {
    /**
     * Inclusive age bounds checked in isFormValid: an entry of 18 or 150 passes, while 17 or 151
     * fails.
     */
    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 150;
    /**
     * Caps token fetches in handleTokenFailure: the first fetch plus two retries run, and the
     * third retry request resets retryCount and shows the error state instead.
     */
    public static final int MAX_ATTEMPTS = 3;

    /**
     * resetForm puts an empty string in every field except age, and the watchers depend on that
     * because they call isEmpty on the other fields without null checks.
     */
    public final MutableLiveData<String> firstName = new MutableLiveData<>();
    public final MutableLiveData<String> lastName = new MutableLiveData<>();
    public final MutableLiveData<String> age = new MutableLiveData<>();
    public final MutableLiveData<String> company = new MutableLiveData<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    /**
     * EmptyException.getInstance() stands for no error here, as isFormValid shows by setting it
     * for every valid field.
     */
    public final MutableLiveData<AppException> firstNameError = new MutableLiveData<>();
    public final MutableLiveData<AppException> lastNameError = new MutableLiveData<>();
    public final MutableLiveData<AppException> ageError = new MutableLiveData<>();
    public final MutableLiveData<AppException> companyError = new MutableLiveData<>();
    public final MutableLiveData<AppException> emailError = new MutableLiveData<>();
    public final MutableLiveData<AppException> passwordError = new MutableLiveData<>();
    public final MutableLiveData<AppException> signUpError = new MutableLiveData<>();

    /**
     * Recomputed by every watcher on each edit from non-emptiness alone; the format, age and
     * password-match checks run only in isFormValid at submit.
     */
    public final MutableLiveData<Boolean> formValid = new MutableLiveData<>();

    /**
     * Not final, since they are assigned in initValidators rather than directly in the
     * constructor.
     */
    public FieldTextWatcher firstNameValidator;
    public FieldTextWatcher lastNameValidator;
    public FieldTextWatcher ageValidator;
    public FieldTextWatcher companyValidator;
    public FieldTextWatcher emailValidator;
    public FieldTextWatcher passwordValidator;
    public FieldTextWatcher confirmPasswordValidator;

    public final TortaViaRepository tortaViaRepository;
    public final NorroRexRepository patientRepository;
    public final AnalyticsTracker preferences;
    public final AppInfo resourceProvider;

    /**
     * Built in onTokenSaved and read by createDocTvUser and addDocTvUser; it stays null until
     * onTokenSaved runs.
     */
    public AddUserReqEntity addUserRequest;
    /**
     * Counts fetchToken retries; set back to 0 on success in onRegistered and when MAX_ATTEMPTS is
     * reached.
     */
    public int retryCount;

    public SignUpViewModel(
            AppDependencies dependencies,
            Cache2 cache,
            AuthRepository authRepository,
            Holder holder,
            TortaViaRepository repositoryTortaVia,
            NorroRexRepository repositoryPatient,
            AnalyticsTracker preferences,
            PreferencesStore preferencesStore,
            AppInfo resourceProvider
    ) {
        super(dependencies, cache, authRepository);
        tortaViaRepository = repositoryTortaVia;
        patientRepository = repositoryPatient;
        this.preferences = preferences;
        this.resourceProvider = resourceProvider;

        // resetForm runs before the watchers are created, so the fields they read already hold
        // empty strings rather than null.
        resetForm();
        initValidators();
    }

    /**
     * Empties the six text fields and sets their errors to the no-error value; age and ageError
     * are left as they are, and formValid is not recomputed.
     */
    public void resetForm() {
        firstName.setValue("");
        lastName.setValue("");
        company.setValue("");
        email.setValue("");
        password.setValue("");
        confirmPassword.setValue("");
        firstNameError.setValue(EmptyException.getInstance());
        lastNameError.setValue(EmptyException.getInstance());
        companyError.setValue(EmptyException.getInstance());
        emailError.setValue(EmptyException.getInstance());
        passwordError.setValue(EmptyException.getInstance());
    }

    /**
     * The full checks also fill every error LiveData; only when all pass is a confirm state shown,
     * and signIn runs only through that state's action.
     */
    public void submitSignUp() {
        if (isFormValid()) {
            getMutableState().setValue(ViewState.confirm(ConfirmSignUpException.getInstance(), this::signIn));
        }
    }

    public void showStatus() {
        getRepository().navigate(resourceProvider.getDescription());
    }

    public final void initValidators() {
        firstNameValidator = new FieldTextWatcher(this::validateFirstName);
        lastNameValidator = new FieldTextWatcher(this::validateLastName);
        ageValidator = new FieldTextWatcher(this::validateAge);
        companyValidator = new FieldTextWatcher(this::validateCompany);
        emailValidator = new FieldTextWatcher(this::validateEmail);
        passwordValidator = new FieldTextWatcher(this::validatePassword);
        confirmPasswordValidator = new FieldTextWatcher(this::validateConfirmPassword);
    }

    /**
     * Clears a shown first-name error as soon as the user edits, skipping setValue when it already
     * holds the no-error value so observers are not notified again, then sets formValid from the
     * new value and five other fields, without age.
     */
    private void validateFirstName(String value) {
        if (firstNameError.getValue() != null && !firstNameError.getValue().equals(EmptyException.getInstance())) {
            firstNameError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !lastName.getValue().isEmpty() && !company.getValue().isEmpty() && !email.getValue().isEmpty()
                && !password.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    private void validateLastName(String value) {
        if (lastNameError.getValue() != null && !lastNameError.getValue().equals(EmptyException.getInstance())) {
            lastNameError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !company.getValue().isEmpty() && !email.getValue().isEmpty()
                && !password.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    /**
     * The only watcher whose formValid check includes age, taken from the new value, together with
     * the six text fields.
     */
    private void validateAge(String value) {
        if (ageError.getValue() != null && !ageError.getValue().equals(EmptyException.getInstance())) {
            ageError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !lastName.getValue().isEmpty() && !company.getValue().isEmpty()
                && !email.getValue().isEmpty() && !password.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    private void validateCompany(String value) {
        if (companyError.getValue() != null && !companyError.getValue().equals(EmptyException.getInstance())) {
            companyError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !lastName.getValue().isEmpty() && !email.getValue().isEmpty()
                && !password.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    private void validateEmail(String value) {
        if (emailError.getValue() != null && !emailError.getValue().equals(EmptyException.getInstance())) {
            emailError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !lastName.getValue().isEmpty() && !company.getValue().isEmpty()
                && !password.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    /**
     * Unlike the other watchers it resets no error; passwordError is cleared by the
     * confirm-password watcher instead.
     */
    private void validatePassword(String value) {
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !lastName.getValue().isEmpty() && !company.getValue().isEmpty()
                && !email.getValue().isEmpty() && !confirmPassword.getValue().isEmpty());
    }

    /**
     * Clears passwordError, which isFormValid sets on a mismatch, once the confirmation is edited.
     */
    private void validateConfirmPassword(String value) {
        if (passwordError.getValue() != null && !passwordError.getValue().equals(EmptyException.getInstance())) {
            passwordError.setValue(EmptyException.getInstance());
        }
        formValid.setValue(!value.isEmpty() && !firstName.getValue().isEmpty() && !lastName.getValue().isEmpty() && !company.getValue().isEmpty()
                && !email.getValue().isEmpty() && !password.getValue().isEmpty());
    }

    /**
     * Puts the view in its initial state, then signs up with the email and password as stored;
     * unlike the names, these are not trimmed here.
     */
    private void signIn() {
        postInitialState();
        subscribeObservable(
                repository2.signUp(email.getValue(), password.getValue()),
                this::onAuthResult,
                this::onAuthError
        );
    }

    /**
     * The ResultAuth itself is not read; success is judged by whether repository2 now holds a
     * non-empty access token, and only then does onTokenSaved start.
     */
    private void onAuthResult(ResultAuth result) throws Exception {
        String accessToken = repository2.getAccessToken();
        if (accessToken != null && !accessToken.isEmpty()) {
            onTokenSaved(accessToken);
        } else {
            getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
        }
    }

    private void onAuthError(Throwable throwable) throws Exception {
        getMutableState().setValue(ViewState.error((AppException) throwable));
    }

    /**
     * With the account made: the verification e-mail, and the DocTV user (where the subscription
     * has TortaVia) before the patient.
     */
    public final void onTokenSaved(String accessToken) {
        // The request is built before fetchToken and the DocTV chain start, because
        // createDocTvUser and addDocTvUser read it from the field; names are trimmed, email is
        // not.
        addUserRequest = new AddUserReqEntity(accessToken, email.getValue(), firstName.getValue().trim(),
                lastName.getValue().trim(), null);
        // This method does not wait for fetchToken's result before starting the DocTV or patient
        // step below.
        fetchToken(email.getValue());
        // With TortaVia available the chain is token, createUser, addUser, then createPatient;
        // otherwise the patient is created directly.
        if (SubscriptionInfo.getInstance().isTortaViaAvailable()) {
            fetchDocTvToken();
        } else {
            createPatient();
        }
    }

    /**
     * Retry action of the state set in showEmailVerificationError; it goes through
     * handleTokenFailure so each retry is counted.
     */
    private void retryFetch(String email) {
        handleTokenFailure(email);
    }

    /**
     * Trace with MAX_ATTEMPTS 3: retries raise retryCount to 1 and 2 and fetch again; the third
     * raises it to 3, which fails the check, so the count returns to 0 and a generic error state
     * replaces the retry prompt.
     */
    public final void handleTokenFailure(String email) {
        retryCount++;
        if (retryCount < MAX_ATTEMPTS) {
            fetchToken(email);
        } else {
            retryCount = 0;
            getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
        }
    }

    public final void fetchToken(String email) {
        postInitialState();
        subscribeObservable(
                repository2.isSessionValid(),
                valid -> onRegistered(email, valid),
                throwable -> showEmailVerificationError(email, throwable)
        );
    }

    /**
     * The Boolean is not inspected, so any emitted value counts as success: the state is emptied,
     * retries reset and a message carrying the email is shown.
     */
    private void onRegistered(String email, Boolean valid) throws Exception {
        postEmptyState();
        retryCount = 0;
        getRepository().showMessage(email);
    }

    /**
     * The throwable is not read; every failure maps to the same verification error, whose retry
     * action counts an attempt and whose other action deletes the user.
     */
    private void showEmailVerificationError(String email, Throwable throwable) throws Exception {
        AppException error = SendEmailVerificationException.getInstance();
        getMutableState().setValue(ViewState.errorWithRetry(
                error,
                () -> retryFetch(email),
                this::clearSession
        ));
    }

    /**
     * Deletes the user with no-op consumers, so neither the result nor an error changes the view
     * state.
     */
    public final void clearSession() {
        subscribeObservable(
                repository2.deleteUser(),
                new NoOpAuthResultConsumer(),
                new NoOpErrorConsumer()
        );
    }

    /**
     * Empty static handlers: each takes its argument and does nothing.
     */
    public static void onSessionResumed(ResultAuth result) {
    }

    public static void onSessionResumeError(Throwable throwable) {
    }

    public static void ignoreAuthResult(ResultAuth result) throws Exception {
    }

    public static void ignoreError(Throwable throwable) throws Exception {
    }

    public static void clearSessionOf(SignUpViewModel viewModel) {
        viewModel.clearSession();
    }

    public static void addDocTvUserOf(SignUpViewModel viewModel) {
        viewModel.addDocTvUser();
    }

    /**
     * Only a success handler is given, so on a token failure nothing here reaches createDocTvUser
     * or createPatient; the failure is left to observeWithErrorHandling.
     */
    public final void fetchDocTvToken() {
        observeWithErrorHandling(
                tortaViaRepository.getToken(),
                this::onDocTvTokenReceived
        );
    }

    /**
     * The DocTV token is saved to SessionInfo before createDocTvUser starts.
     */
    private void onDocTvTokenReceived(DocTVGetTokenEntity response) throws Exception {
        SessionInfo.getInstance().setDocTvToken(response.getAccessToken());
        createDocTvUser();
    }

    /**
     * On completion moves on to addDocTvUser; on failure marks the DocTV user as not loaded and
     * still creates the patient, so a DocTV error does not halt the chain.
     */
    public final void createDocTvUser() {
        subscribeCompletable(
                tortaViaRepository.createUser(addUserRequest),
                this::addDocTvUser,
                throwable -> {
                    SessionInfo.getInstance().setDocTVUserLoaded(false);
                    createPatient();
                }
        );
    }

    /**
     * Second DocTV step, sending the same addUserRequest; success and failure both end in
     * createPatient, failure also marking the DocTV user as not loaded.
     */
    public final void addDocTvUser() {
        subscribeObservable(
                tortaViaRepository.addUser(addUserRequest),
                this::onDocTvUserAdded,
                throwable -> {
                    SessionInfo.getInstance().setDocTVUserLoaded(false);
                    createPatient();
                }
        );
    }

    private void onDocTvUserAdded(DocTVAddUserEntity response) throws Exception {
        createPatient();
    }

    /**
     * The access token is read again from repository2 rather than taken from onTokenSaved's
     * argument; names come trimmed from the form and the remaining patient fields are literals.
     */
    public final void createPatient() {
        ReqPatientEntity patient = new ReqPatientEntity(
                repository2.getAccessToken(),
                firstName.getValue().trim(),
                lastName.getValue().trim(),
                TypePatientGender.MALE,
                "1989-07-12",
                email.getValue(),
                "+346661112233",
                TypePatientPlan.PREMIUM
        );

        // Sends the single patient as a one-element list.
        ReqPatientsEntity request = new ReqPatientsEntity(Arrays.asList(patient));
        subscribeSingle(
                patientRepository.createPatient(request),
                this::onPatientCreated,
                this::onPatientCreateError
        );
    }

    /**
     * Reports completion to the listener if one is set; with no listener the response is dropped.
     */
    private void onPatientCreated(BaseNorroRexEntity response) throws Exception {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Calls listener.onSuccess exactly as onPatientCreated does; the throwable is not read.
     */
    private void onPatientCreateError(Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Every check runs and sets its error LiveData before the combined result is returned, so all
     * invalid fields are flagged at once instead of stopping at the first.
     */
    public final boolean isFormValid() {
        // Email is trimmed with no null check, relying on resetForm having set it to an empty
        // string.
        boolean emailValid = ValidationUtils.isValidEmail(email.getValue().trim());
        emailError.setValue(emailValid ? EmptyException.getInstance() : InvalidEmailException.getInstance());

        // Null, blank after trimming, or containing characters ValidationUtils rejects each make
        // the name invalid.
        boolean firstNameValid = firstName.getValue() != null
                && !firstName.getValue().trim().isEmpty()
                && !ValidationUtils.hasInvalidChars(firstName.getValue().trim());
        firstNameError.setValue(firstNameValid ? EmptyException.getInstance() : InvalidFirstNameException.getInstance());

        boolean lastNameValid = lastName.getValue() != null
                && !lastName.getValue().trim().isEmpty()
                && !ValidationUtils.hasInvalidChars(lastName.getValue().trim());
        lastNameError.setValue(lastNameValid ? EmptyException.getInstance() : InvalidLastNameException.getInstance());

        // Age must parse as an int from MIN_AGE to MAX_AGE: " 30 " trims to 30 and passes, "17"
        // fails the range, "abc" or "99999999999" throw NumberFormatException and fail, and null
        // or blank never reach parsing.
        boolean ageValid = false;
        if (age.getValue() != null && !age.getValue().trim().isEmpty()) {
            try {
                int ageValue = Integer.parseInt(age.getValue().trim());
                ageValid = ageValue >= MIN_AGE && ageValue <= MAX_AGE;
            } catch (NumberFormatException e) {
                ageValid = false;
            }
        }
        ageError.setValue(ageValid ? EmptyException.getInstance() : InvalidAgeException.getInstance());

        boolean companyValid = company.getValue() != null && !company.getValue().trim().isEmpty();
        companyError.setValue(companyValid ? EmptyException.getInstance() : InvalidCompanyException.getInstance());

        // Both must be non-blank and equal after trimming, so "secret " matches "secret"; any
        // failure here, including an empty password, shows the not-same-password error.
        boolean passwordsMatch = password.getValue() != null
                && confirmPassword.getValue() != null
                && !password.getValue().trim().isEmpty()
                && !confirmPassword.getValue().trim().isEmpty()
                && password.getValue().trim().equals(confirmPassword.getValue().trim());
        passwordError.setValue(passwordsMatch ? EmptyException.getInstance() : NotSamePassException.getInstance());

        // Combined only after all setValue calls above; short-circuiting earlier would leave later
        // errors stale.
        return emailValid && passwordsMatch && firstNameValid && lastNameValid && companyValid && ageValid;
    }

    /**
     * Getters return the same LiveData and watcher objects as the public fields, so a binding
     * through either reaches the same instance.
     */
    public MutableLiveData<String> getAge() {
        return age;
    }

    public MutableLiveData<String> getCompany() {
        return company;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<Boolean> getFormValid() {
        return formValid;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<AppException> getAgeError() {
        return ageError;
    }

    public MutableLiveData<AppException> getCompanyError() {
        return companyError;
    }

    public MutableLiveData<AppException> getEmailError() {
        return emailError;
    }

    public MutableLiveData<AppException> getFirstNameError() {
        return firstNameError;
    }

    public MutableLiveData<AppException> getLastNameError() {
        return lastNameError;
    }

    public MutableLiveData<AppException> getPasswordError() {
        return passwordError;
    }

    public MutableLiveData<AppException> getSignUpError() {
        return signUpError;
    }

    public FieldTextWatcher getAgeValidator() {
        return ageValidator;
    }

    public FieldTextWatcher getCompanyValidator() {
        return companyValidator;
    }

    public FieldTextWatcher getEmailValidator() {
        return emailValidator;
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

    public FieldTextWatcher getConfirmPasswordValidator() {
        return confirmPasswordValidator;
    }
}
