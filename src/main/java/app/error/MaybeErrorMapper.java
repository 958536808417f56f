package app.error;

import bd.k0_2;
import bd.q0_2;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import jd.o_2;

import pj.j_2;
import pj.z_2;

/**
 * Uses the same classification as SingleErrorMapper and ObservableErrorMapper. A change to one of
 * the three mappers should be made in all of them.
 */
public class MaybeErrorMapper<T> implements o_2<Throwable, q0_2<? extends T>> {

    public final ApiService apiService;

    public MaybeErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public q0_2<? extends T> apply(Throwable throwable) throws Exception {
        AppException exception;
        // Network failures are checked before the j_2 branch, so the service tables only ever see
        // status codes.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            // Both the concurrent TimeoutException and the socket read timeout map to one timeout
            // exception.
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof j_2) {
            j_2 http = ((j_2) throwable);
            if (http.d() != null) {
                z_2 response = http.d();
                if (response != null) {
                    int statusCode = response.b();
                    exception = HttpErrorMapper.errorFor(apiService, statusCode);
                } else {
                    exception = HttpErrorMapper.errorFor(apiService, 9999);
                }

            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            // Throwables outside the listed types lose their detail and become ErrorException.
            exception = ErrorException.getInstance();
        }

        return k0_2.Y(exception);
    }

}
