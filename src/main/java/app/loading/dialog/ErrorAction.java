package app.loading.dialog;

/**
 * What a button of the error dialog runs.
 */
public interface ErrorAction {
    void execute();
}
