package app.error;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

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

/**
 * Replaces any failure with an app exception. The choice depends on the throwable's type and, for
 * HttpException failures, on this mapper's apiService table.
 */
public class SingleErrorMapper implements Function<Throwable, CompletableSource> {

    public final ApiService apiService;

    public SingleErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public CompletableSource apply(Throwable throwable) throws Exception {
        AppException exception;
        // Connection refusal and a failed host lookup are both treated as having no network.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof HttpException) {
            HttpException http = ((HttpException) throwable);
            // An HttpException whose response() is null has no code to read, so it gets the generic error.
            if (http.response() != null) {
                int statusCode = http.response().code();
                exception = HttpErrorMapper.errorFor(apiService, statusCode);
            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            exception = ErrorException.getInstance();
        }

        return Completable.error(exception);
    }

}
