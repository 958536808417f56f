package io.emma.android.interfaces;

/**
 * Told when a request is sent, and whether the server took it. The id is the custom id when one
 * was set.
 */
public interface EMMARequestListener {
    void onStarted(String id);

    void onSuccess(String id, boolean hasResponse);

    void onFailed(String id);
}
