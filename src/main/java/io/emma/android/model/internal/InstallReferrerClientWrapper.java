/*
 * Connects to the install referrer service, passes the setup result to the caller's listener, and
 * copies the referrer string and timestamps into a plain value object. The expected order is
 * startConnection, then getInstallReferrer once the listener reports getSuccessCode, then
 * endConnection. Without a Google client, each step either does nothing or gives null.
 */
package io.emma.android.model.internal;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import io.emma.android.enums.EMMAReferrerType;
import io.emma.android.interfaces.InstallReferrerStateListenerWrapper;

import java.io.IOException;

/**
 * The store's install referrer client behind one interface. Only Google Play's client is linked;
 * for any other type the connection reports FEATURE_NOT_SUPPORTED.
 */
public class InstallReferrerClientWrapper {
    private final InstallReferrerClient googleClient;

    public InstallReferrerClientWrapper(Context context, EMMAReferrerType type) {
        // The client is built only for GOOGLE; any other type leaves it null, and every method
        // checks for that.
        this.googleClient = type == EMMAReferrerType.GOOGLE ? InstallReferrerClient.newBuilder(context).build() : null;
    }

    public void startConnection(final InstallReferrerStateListenerWrapper listener) {
        if (googleClient == null) {
            // The listener is called at once, before startConnection returns.
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
            return;
        }
        // The anonymous listener only forwards both callbacks, so callers never depend on the Play
        // listener type.
        googleClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                listener.onInstallReferrerSetupFinished(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                listener.onInstallReferrerServiceDisconnected();
            }
        });
    }

    public ReferrerDetailsWrapper getInstallReferrer() throws IOException {
        if (googleClient == null) return null;
        try {
            ReferrerDetails details = googleClient.getInstallReferrer();
            return new ReferrerDetailsWrapper(details.getInstallReferrer(), details.getInstallBeginTimestampSeconds(),
                    details.getReferrerClickTimestampSeconds());
        } catch (RemoteException e) {
            // RemoteException is wrapped in IOException, so callers handle one checked exception
            // type.
            throw new IOException(e);
        }
    }

    public void endConnection() {
        if (googleClient != null) googleClient.endConnection();
    }

    /**
     * Both codes come from the Play constants, so callers can compare setup results without
     * importing that library.
     */
    public int getSuccessCode() {
        return InstallReferrerClient.InstallReferrerResponse.OK;
    }

    public int getDisconnectedCode() {
        return InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED;
    }
}
