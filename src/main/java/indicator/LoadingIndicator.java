package indicator;

/**
 * The spinner a screen shows while it waits, with an optional message.
 */
public interface LoadingIndicator {
    void display();

    void showWithMessage(String message);

    void dismissLoading();

    boolean isShowing();

    void hide();
}
