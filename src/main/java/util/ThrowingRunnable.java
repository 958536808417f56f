package util;

/**
 * An action handed on to be run later, for example when an SDK reports back.
 */
public interface ThrowingRunnable {
    void run();
}
