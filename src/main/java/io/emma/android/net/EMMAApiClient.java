/*
 * Builds a Retrofit client for the tracking API and sends operations through it asynchronously.
 * The constructor sets up one OkHttp client with 30-second connect and read timeouts, a body-level
 * logging interceptor, and a network interceptor that adds the apiUser and apiKey headers to every
 * request. It also sets up a Gson converter that parses EMMAInAppResponse through
 * InAppResponseAdapter. sendOperation enqueues the call and maps each outcome to the status
 * callback: a parsed body with status below 500 goes to onObjectsSent, and anything else goes to
 * onObjectsFailed.
 */
package io.emma.android.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.emma.android.interfaces.EMMAOperationStatusInterface;
import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationsResponse;
import io.emma.android.utils.EMMALog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class EMMAApiClient {

    /**
     * Retrofit-generated implementation of the endpoint interface, created once in the constructor
     * and reused for every call.
     */
    private final EMMAApiService service;

    public EMMAApiClient(Context context, String EMMAApiBaseUrl, final String apiUser, final String apiKey) {

        // The logger receives every line the interceptor produces and filters at log time, so a
        // change of log level takes effect without rebuilding the client.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@Nullable String message) {
                // HTTP traffic is only logged at log level 2
                if (message != null && EMMALog.getLevel() == 2) {
                    EMMALog.d(message);
                }
            }
        });

        // BODY level emits headers and full bodies; with the check above, this output appears only
        // at log level 2.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new Interceptor() {
                    // As a network interceptor, this runs for each request actually sent, after
                    // the application-level logging interceptor has already seen the request
                    // without these two headers.
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {

                        Request original = chain.request();

                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder()
                                .header("apiUser", apiUser)
                                .header("apiKey", apiKey)
                                .method(original.method(), original.body());

                        // header() replaces any value of the same name, and method(...) carries
                        // over the original verb and body, so the rebuilt request differs only in
                        // the two credential headers.
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // Response dates must match yyyy-MM-dd HH:mm:ss. The registered adapter handles in-app
        // payloads that may arrive as a number, an array or an object.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EMMAInAppResponse.class, new InAppResponseAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        // Retrofit rejects a base URL whose path does not end in '/'; the service paths start with
        // '/' and so resolve against the host root.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(EMMAApiBaseUrl)
                .client(client)
                .build();

        service = retrofit.create(EMMAApiService.class);
    }

    /**
     * Returns at once: the lock covers only creating and enqueuing the call. The callback later
     * receives the same operation object that was passed in, so results can be matched to what was
     * sent.
     */
    public synchronized void sendOperation(EMMAOperation operation, final EMMAOperationStatusInterface callback) {

        Call<EMMAOperationsResponse> call = service.sendOperation(operation);

        call.enqueue(new Callback<EMMAOperationsResponse>() {

            @Override
            public void onResponse(@NonNull Call<EMMAOperationsResponse> call,
                                   @NonNull retrofit2.Response<EMMAOperationsResponse> response) {
                EMMAOperationsResponse data = response.body();

                // A null body, as Retrofit gives for non-2xx HTTP codes, or a body whose status is
                // 500 or more counts as a failure with no throwable.
                if (data == null || data.status >= 500) {
                    callback.onObjectsFailed(operation, null);
                } else {
                    callback.onObjectsSent(operation, data);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EMMAOperationsResponse> call, @NonNull Throwable t) {
                EMMALog.d("Error processing operation call");
                // Transport failures such as timeouts, connection errors or a body that cannot be
                // converted arrive here with their throwable.
                callback.onObjectsFailed(operation, t);
            }
        });
    }
}
