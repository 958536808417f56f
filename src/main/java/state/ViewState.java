/*
 * Screen state made through the static factories. Each factory fixes the status and fills only the
 * fields that status needs, leaving the rest null. A screen reads getStatus to choose what to show
 * and takes the exception for an error dialog. The dialog's buttons call runPrimaryAction or
 * runSecondaryAction. All fields are final, so a change of state means a new instance.
 */
package state;

import com.telretra.app.domain.exceptions.AppException;

import app.loading.dialog.ErrorAction;

/**
 * What a screen shows for its view model: loading, an error dialog with a primary and an optional
 * secondary action, or success with an optional action to run.
 */
public class ViewState {

    public enum Status {
        LOADING,
        ERROR,
        SUCCESS
    }

    public final Status status;
    public final AppException exception;
    public final ErrorAction primaryAction;
    public final ErrorAction secondaryAction;
    public final ResultState result;

    public ViewState(Status status, AppException exception, ErrorAction primaryAction,
                     ErrorAction secondaryAction, ResultState result) {
        this.status = status;
        this.exception = exception;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.result = result;
    }

    /**
     * LOADING with nothing else set, for the time before any result or error exists.
     */
    public static ViewState initial() {
        return new ViewState(Status.LOADING, null, null, null, null);
    }

    /**
     * SUCCESS with a null result, for a success that has nothing to hand over.
     */
    public static ViewState empty() {
        return new ViewState(Status.SUCCESS, null, null, null, null);
    }

    public static ViewState result(ResultState result) {
        return new ViewState(Status.SUCCESS, null, null, null, result);
    }

    public static ViewState error(AppException exception) {
        return new ViewState(Status.ERROR, exception, null, null, null);
    }

    /**
     * error(exception, action), errorWithAction and confirm all build the same state: ERROR, with
     * the action as primary and no secondary.
     */
    public static ViewState error(AppException exception, ErrorAction action) {
        return new ViewState(Status.ERROR, exception, action, null, null);
    }

    public static ViewState errorWithAction(AppException exception, ErrorAction action) {
        return new ViewState(Status.ERROR, exception, action, null, null);
    }

    /**
     * retry becomes the primary action and cancel the secondary, so runPrimaryAction retries and
     * runSecondaryAction cancels.
     */
    public static ViewState errorWithRetry(AppException exception, ErrorAction retry, ErrorAction cancel) {
        return new ViewState(Status.ERROR, exception, retry, cancel, null);
    }

    public static ViewState confirm(AppException exception, ErrorAction action) {
        return new ViewState(Status.ERROR, exception, action, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public AppException getException() {
        return exception;
    }

    public ErrorAction getSecondaryAction() {
        return secondaryAction;
    }

    /**
     * With no action set this does nothing, so a dialog button can call it whichever factory built
     * the state.
     */
    public void runPrimaryAction() {
        if (primaryAction != null) primaryAction.execute();
    }

    public void runSecondaryAction() {
        if (secondaryAction != null) secondaryAction.execute();
    }
}
