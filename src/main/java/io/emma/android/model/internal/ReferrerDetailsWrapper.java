/*
 * Immutable copy of an install referrer: the referrer string and two timestamps, the install start
 * and the referrer click.
 */
package io.emma.android.model.internal;

public class ReferrerDetailsWrapper {
    private final String installReferrer;
    /**
     * Both timestamps are in seconds, not milliseconds, so multiply by 1000 before building a Date
     * from them.
     */
    private final long installBeginTimestampSeconds, referrerClickTimestampSeconds;

    public ReferrerDetailsWrapper(String installReferrer, long installBeginTimestampSeconds, long referrerClickTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }
}
