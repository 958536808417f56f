// Stand-in for Google Play's install referrer details (see InstallReferrerClient).
package com.android.installreferrer.api;

/**
 * This class lacks the library's instant-app flag and server timestamp getters.
 */
public class ReferrerDetails {
    private final String installReferrer;
    private final long clickTimestampSeconds, installBeginTimestampSeconds;

    ReferrerDetails(String installReferrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickTimestampSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }
}
