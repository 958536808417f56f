// Stand-in for the OpenTok video SDK's error (not served here): where it happened, what, and why.
package com.opentok.android;

public class OpentokError {
    public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }

    public enum ErrorCode { ConnectionFailed, PublisherUnableToPublish }

    private final Domain domain;
    private final ErrorCode code;
    private final String message;

    OpentokError(Domain domain, ErrorCode code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    public Domain getErrorDomain() {
        return domain;
    }

    public ErrorCode getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
