package app.error;

import bd.b0_2;
import bd.g0_2;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;

import fd.f_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import jd.o_2;

import pj.j_2;

/**
 * Uses the same classification as SingleErrorMapper. Keep the two in step so a failure maps to the
 * same exception whichever stream type carries it.
 */
public class ObservableErrorMapper<T> implements o_2<Throwable, g0_2<? extends T>> {

    public final ApiService apiService;

    public ObservableErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public g0_2<? extends T> apply(@f_2 Throwable throwable) {
        AppException exception;
        // These checks come first, so a connection or host-lookup failure never reaches the
        // per-service status tables.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof j_2) {
            j_2 http = ((j_2) throwable);
            // A j_2 with null d() skips the status tables and becomes ErrorException.
            if (http.d() != null) {
                int statusCode = http.d().b();
                exception = HttpErrorMapper.errorFor(apiService, statusCode);
            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            // Any other throwable, including runtime errors, is reported as the generic
            // ErrorException.
            exception = ErrorException.getInstance();
        }

        return b0_2.g2(exception);
    }
}
