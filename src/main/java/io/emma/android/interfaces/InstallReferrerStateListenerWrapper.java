package io.emma.android.interfaces;

/**
 * The referrer client's connection listener, the same for every store's client.
 */
public interface InstallReferrerStateListenerWrapper {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
