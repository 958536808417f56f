/*
 * Carries a single retry flag on an AppException; the private constructor forces creation through
 * getInstance, and isRetry returns the flag exactly as passed in.
 */
package com.telretra.app.domain.exceptions.network;

import com.telretra.app.domain.exceptions.AppException;

public class AppTimeoutException extends AppException {

    private boolean isRetry;

    public static AppTimeoutException getInstance(boolean isRetry) {
        return new AppTimeoutException(isRetry);
    }

    private AppTimeoutException(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public boolean isRetry() {
        return isRetry;
    }

}
