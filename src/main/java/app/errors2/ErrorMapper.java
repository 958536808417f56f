/*
 * Turns caught throwables into AppException values, with one method per failure kind, so callers
 * choose the kind and the implementation builds the exception.
 */
package app.errors2;

import com.telretra.app.domain.exceptions.AppException;

public interface ErrorMapper {

    /**
     * Standard HTTP status codes for Not Found and Unauthorized. As interface fields they are
     * implicitly public static final.
     */
    int HTTP_NOT_FOUND = 404;
    int HTTP_UNAUTHORIZED = 401;

    AppException mapAuthError(Throwable throwable);
    AppException mapNotFoundError(Throwable throwable);
    AppException mapNetworkError(Throwable throwable);
    AppException mapServerError(Throwable throwable);
    AppException mapTimeoutError(Throwable throwable);
    AppException mapParseError(Throwable throwable);
    AppException mapUnknownError(Throwable throwable);
    AppException mapConnectionError(Throwable throwable);
    AppException mapHttpError(Throwable throwable);
}
