/*
 * Backs an email entry screen. The text watcher feeds each edit into onEmailChanged, which clears
 * a shown error and updates whether the field is non-empty. submitEmail checks the current email,
 * records the result in error, and only for a valid address sends the request through
 * EmailService, routing completion to onEmailSent and failures to onEmailError. Screen state lives
 * in the LiveData fields exposed by the getters plus the inherited mutable view state.
 */
package app.presentation.email;

import androidx.lifecycle.MutableLiveData;

import app.auth.AuthRepository;
import app.base.DocTvPresenter;
import cache.Cache2;
import api.EmailService;
import dependencies.AppDependencies;
import state.ViewState;
import util.FieldTextWatcher;
import util.ValidationUtils;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.InvalidEmailException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

public class EmailViewModel extends DocTvPresenter {
    public final EmailService emailRepository;
    /**
     * Holds the current address; resetState seeds it with an empty string, so submitEmail's null
     * check only matters if something later sets it to null.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>();
    /**
     * EmptyException stands for no error throughout this class, and InvalidEmailException marks a
     * failed format check.
     */
    public final MutableLiveData<AppException> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> requestSent = new MutableLiveData<>();
    public FieldTextWatcher emailWatcher;

    public EmailViewModel(
            AppDependencies navigator,
            Cache2 appCache,
            AuthRepository authRepository,
            EmailService emailRepository) {
        super(navigator, appCache, authRepository);
        this.emailRepository = emailRepository;
        // The view model starts with an empty email and the EmptyException placeholder in place of
        // an error.
        resetState();
        createEmailWatcher();
    }

    private void onEmailChanged(String email) {
        // The first edit after a real error puts EmptyException back. The null and equals checks
        // skip the write when there is no error to clear.
        if (this.error.getValue() != null && !this.error.getValue().equals(EmptyException.getInstance())) {
            this.error.setValue(EmptyException.getInstance());
        }
        // Valid here only means non-empty; the full format check runs in submitEmail.
        emailValid.setValue(!email.isEmpty());
    }

    private void onEmailSent() throws Exception {
        // On success the view state is cleared, requestSent turns true for the view, and complete
        // is called on getRepository().
        postEmptyState();
        requestSent.setValue(true);
        getRepository().complete();
    }

    private void onEmailError(Throwable throwable) throws Exception {
        // An AppException reaches the view as it is; any other throwable is reported as the
        // generic ErrorException.
        if (throwable instanceof AppException) {
            getMutableState().setValue(ViewState.error(((AppException) throwable)));
        } else {
            getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
        }
    }

    public final void createEmailWatcher() {
        // The method reference ties the watcher to this view model's onEmailChanged.
        emailWatcher = new FieldTextWatcher(EmailViewModel.this::onEmailChanged);
    }

    public void submitEmail() {
        // Null, empty and badly formatted addresses all count as invalid. For example, an empty
        // string sets error to InvalidEmailException and sends nothing.
        boolean validEmail = email.getValue() != null && !email.getValue().isEmpty() && ValidationUtils.isValidEmail(email.getValue());
        this.error.setValue(validEmail ? EmptyException.getInstance() : InvalidEmailException.getInstance());
        if (validEmail) {
            // The initial state is posted before the request starts. subscribeCompletable then
            // calls onEmailSent on completion or onEmailError on failure.
            postInitialState();
            subscribeCompletable(
                    emailRepository.sendEmail(new TelretraEmailReqEntity(email.getValue())),
                    this::onEmailSent,
                    this::onEmailError);
        }
    }

    public void resetState() {
        email.setValue("");
        error.setValue(EmptyException.getInstance());
    }

    public MutableLiveData<Boolean> getEmailValid() {
        return emailValid;
    }

    public MutableLiveData<Boolean> getRequestSent() {
        return requestSent;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<AppException> getError() {
        return error;
    }

    public FieldTextWatcher getEmailWatcher() {
        return emailWatcher;
    }
}
