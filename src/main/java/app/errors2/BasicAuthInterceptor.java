/*
 * An OkHttp interceptor that adds a Basic Authorization header to every request passing through
 * it.
 */
package app.errors2;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor class for setting of the Basic Authorization header
 */
public class BasicAuthInterceptor implements Interceptor {

    public String credentials;

    public BasicAuthInterceptor(String user, String password) {
        // The header value is encoded once in the constructor, so every request carries the same
        // user and password until a new interceptor is created.
        credentials = Credentials.basic(user, password);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Response intercept(@org.jetbrains.annotations.NotNull Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing Authorization value instead of adding a second one, and
        // the original request is left unchanged.
        Request authenticatedRequest = request.newBuilder()
                .header("Authorization", credentials).build();
        return chain.proceed(authenticatedRequest);
    }
}
