/*
 * Does the same translation as MaybeErrorMapper, but for Observable chains: the returned
 * Observable fails at once with the chosen AppException. Network and timeout failures are sorted
 * by type first, and only an HttpException reaches HttpErrorMapper.errorFor, with the apiService
 * given to the constructor.
 */
package app.error;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;

import io.reactivex.annotations.NonNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.functions.Function;

import retrofit2.HttpException;

public class ObservableErrorMapper<T> implements Function<Throwable, ObservableSource<? extends T>> {

    /**
     * Fixed per instance, so a caller that needs another service's table needs another instance.
     */
    public final ApiService apiService;

    public ObservableErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public ObservableSource<? extends T> apply(@NonNull Throwable throwable) {
        AppException exception;
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof HttpException) {
            HttpException http = ((HttpException) throwable);
            // An HttpException with a null response() skips the status tables and becomes ErrorException.
            if (http.response() != null) {
                // For example, a 404 with TORTAVIA_GET_USER becomes DocTVUserNotFoundException,
                // and with TELRETRA_API it becomes a TelretraApiException of type NOT_FOUND.
                int statusCode = http.response().code();
                exception = HttpErrorMapper.errorFor(apiService, statusCode);
            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            exception = ErrorException.getInstance();
        }

        // Returned rather than thrown, so the failure continues down the stream as the mapped
        // exception.
        return Observable.error(exception);
    }
}
