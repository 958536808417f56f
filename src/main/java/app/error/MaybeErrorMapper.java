/*
 * Serves as an RxJava error-resume function that replaces an upstream failure with a Single that
 * fails with an AppException. Connect and unknown-host failures become NetworkException and
 * timeouts become AppTimeoutException. HttpException failures go through HttpErrorMapper.errorFor
 * with the apiService fixed at construction, and anything else becomes ErrorException.
 */
package app.error;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.Response;

public class MaybeErrorMapper<T> implements Function<Throwable, SingleSource<? extends T>> {

    /**
     * Chooses the status table for HttpException failures. It is final, so one instance always
     * maps with the same service.
     */
    public final ApiService apiService;

    public MaybeErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public SingleSource<? extends T> apply(Throwable throwable) throws Exception {
        AppException exception;
        // Network failures are checked before the HttpException branch, so the service tables only ever see
        // status codes.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof HttpException) {
            HttpException http = ((HttpException) throwable);
            if (http.response() != null) {
                Response<?> response = http.response();
                if (response != null) {
                    // For example, a 401 with CLINIC_POINT_LOGIN becomes
                    // CPInvalidCredentialsException.
                    int statusCode = response.code();
                    exception = HttpErrorMapper.errorFor(apiService, statusCode);
                } else {
                    exception = HttpErrorMapper.errorFor(apiService, 9999);
                }

            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            exception = ErrorException.getInstance();
        }

        // The mapped exception is emitted as an error signal rather than thrown, so it reaches
        // downstream subscribers in place of the original failure.
        return Single.error(exception);
    }

}
