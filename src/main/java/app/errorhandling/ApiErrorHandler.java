/*
 * Sorts a request failure into one of the app's exception singletons and returns it as an error
 * Observable. The result can then serve as a resume function in an Rx chain of any element type.
 */
package app.errorhandling;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;
import com.telretra.app.domain.exceptions.tortavia.DocTVGeneralErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVServerErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVTokenException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.HttpException;

/**
 * Maps a failed DocTV token request to an app exception: a refused grant is a token error.
 */
public class ApiErrorHandler {

    @Inject
    public ApiErrorHandler() {
    }

    public <T> Observable<T> onApiError(Throwable throwable) {
        AppException exception;
        // The checks run in order: connection failures first, then timeouts, then HTTP status,
        // then everything else.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof HttpException) {
            // A status of 500 or above is a server error, and every lower status is a token error.
            // So 401 and 404 alike become DocTVTokenException, while 503 becomes
            // DocTVServerErrorException.
            exception = ((HttpException) throwable).code() >= 500
                    ? DocTVServerErrorException.getInstance() : DocTVTokenException.getInstance();
        } else {
            exception = DocTVGeneralErrorException.getInstance();
        }
        return Observable.error(exception);
    }
}
