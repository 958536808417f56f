package app.error;

import bd.c_2;
import bd.i_2;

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

/**
 * Replaces any failure with an app exception. The choice depends on the throwable's type and, for
 * j_2 failures, on this mapper's apiService table.
 */
public class SingleErrorMapper implements o_2<Throwable, i_2> {

    public final ApiService apiService;

    public SingleErrorMapper(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public i_2 apply(Throwable throwable) throws Exception {
        AppException exception;
        // Connection refusal and a failed host lookup are both treated as having no network.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            exception = NetworkException.getInstance();
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            exception = AppTimeoutException.getInstance(false);
        } else if (throwable instanceof j_2) {
            j_2 http = ((j_2) throwable);
            // A j_2 whose d() is null has no code to read, so it gets the generic error.
            if (http.d() != null) {
                int statusCode = http.d().b();
                exception = HttpErrorMapper.errorFor(apiService, statusCode);
            } else {
                exception = ErrorException.getInstance();
            }
        } else {
            exception = ErrorException.getInstance();
        }

        return c_2.Q(exception);
    }

}
