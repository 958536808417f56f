package callbacks;

/**
 * What a presenter runs once its flow ends, whichever way its caller names the moment.
 */
public interface LoginCallback {
    void execute();

    default void onError() {
        execute();
    }

    default void onComplete() {
        execute();
    }

    default void onSuccess() {
        execute();
    }
}
