/*
 * Operations for driving a modal dialog: showing and hiding it, setting its texts, toggling
 * loading and registering two button callbacks.
 */
package app.loading.dialog;

public interface LoadingDialogView {

    void show();

    void setMessage(String message);

    boolean isShowing();

    void showLoading();

    void setNegativeCallback(ErrorAction action);

    void setPositiveCallback(ErrorAction action);

    void hideLoading();

    void setTitle(String title);

    void hide();

    void setSubtitle(String subtitle);
}
