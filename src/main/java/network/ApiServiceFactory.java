/*
 * Creates Retrofit API services and keeps one instance per API class. getService checks the cache
 * and, on a miss, calls createServiceForClass, which picks an OkHttpClient by class; each create
 * method then asks resolveBaseUrl for the base URL from string resources. Every create method
 * shares the single injected Retrofit.Builder and sets baseUrl and client on it before building,
 * so each build replaces the previous call's settings.
 */
package network;

import android.content.Context;

import api.AuthApi;
import api.AuthenticatedApi;
import api.ClinicPointApi;
import api.MediQuoApi;
import api.ProfileApi;
import api.SilexApi;
import api.SilexAuthApi;

import com.telretra.app.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import meetingdoctorsapi.MeetingDoctorsApi;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiServiceFactory implements ServiceProvider {
    /**
     * Keys are Class.getSimpleName(), not the full class name, and entries are added only inside
     * getService.
     */
    public final Map<String, Object> serviceCache;
    public final Retrofit.Builder retrofitBuilder;
    public final Context context;
    public final OkHttpClient defaultClient;
    public final OkHttpClient authClient;
    public final OkHttpClient telretraApiAuthClient;
    public final OkHttpClient norroRexAuthClient;
    public final OkHttpClient alleRiaAuthClient;

    @Inject
    public ApiServiceFactory(Context context
        , Retrofit.Builder builder
        , @Named("OkHttpClient") OkHttpClient client
        , @Named("OkHttpClientAuth") OkHttpClient authClient
        , @Named("OkHttpClientNorroRexAuth") OkHttpClient norroRexAuthClient
        , @Named("OkHttpClientAlleRiaAuth") OkHttpClient alleRiaAuthClient
        , @Named("OkHttpClientTelretraApiAuth") OkHttpClient telretraApiAuthClient) {
        this.context = context;
        retrofitBuilder = builder;

        defaultClient = client;
        this.authClient = authClient;
        this.norroRexAuthClient = norroRexAuthClient;
        this.alleRiaAuthClient = alleRiaAuthClient;
        this.telretraApiAuthClient = telretraApiAuthClient;

        serviceCache = new HashMap<>();
    }

    // Each service is created once and cached under its class's simple name.
    @Override
    public <T> T getService(Class<T> clazz) {
        var key = clazz.getSimpleName();
        // On a miss the service is built and stored. The unchecked cast relies on
        // createServiceForClass returning the result of Retrofit's create for clazz.
        if (serviceCache.isEmpty() || !serviceCache.containsKey(clazz.getSimpleName())) {
            var service = (T) createServiceForClass(clazz);
            serviceCache.put(key, service);
        }
        return (T) serviceCache.get(key);
    }

    /**
     * MediQuoApi and MeetingDoctorsApi share the norrorex URL. Any other class gets an empty
     * string, which Retrofit's baseUrl rejects with an IllegalArgumentException, so a new API
     * class needs a branch here.
     */
    public final <T> String resolveBaseUrl(Class<T> clazz) {
        if (clazz == ProfileApi.class) {
            return context.getResources().getString(R.string.profile_base_url);
        } else if (clazz == SilexApi.class) {
            return context.getString(R.string.telretra_base_url);
        } else if (clazz == AuthApi.class) {
            return context.getString(R.string.auth_base_url);
        } else if (clazz == AuthenticatedApi.class) {
            return context.getString(R.string.authenticated_base_url);
        } else if (clazz == MediQuoApi.class || clazz == MeetingDoctorsApi.class) {
            return context.getString(R.string.norrorex_base_url);
        } else if (clazz == ClinicPointApi.class) {
            return context.getString(R.string.clinic_point_base_url);
        } else if (clazz == SilexAuthApi.class) {
            return context.getString(R.string.telretra_auth_base_url);
        }
        return "";
    }

    /**
     * Uses defaultClient. createServiceForClass sends here every class it does not match,
     * including SilexApi, ProfileApi and MeetingDoctorsApi.
     */
    public final <T> T createAuthService(Class<T> clazz) {
        return retrofitBuilder.baseUrl(resolveBaseUrl(clazz))
                .client(defaultClient)
                .build()
                .create(clazz);
    }

    /**
     * Uses authClient, and serves AuthApi and AuthenticatedApi.
     */
    public final <T> T createAuthServiceWithClient(Class<T> clazz) {
        return retrofitBuilder.baseUrl(resolveBaseUrl(clazz))
            .client(authClient)
            .build()
            .create(clazz);
    }

    public final <T> T createTelretraApiService(Class<T> clazz) {
        return retrofitBuilder.baseUrl(resolveBaseUrl(clazz))
            .client(telretraApiAuthClient)
            .build()
            .create(clazz);
    }

    public final <T> T createNorroRexService(Class<T> clazz) {
        return retrofitBuilder.baseUrl(resolveBaseUrl(clazz))
            .client(norroRexAuthClient)
            .build()
            .create(clazz);
    }

    public final <T> T createAlleRiaService(Class<T> clazz) {
        return retrofitBuilder.baseUrl(resolveBaseUrl(clazz))
            .client(alleRiaAuthClient)
            .build()
            .create(clazz);
    }

    // Picks the HTTP client whose authentication matches the requested API.
    public final <T> T createServiceForClass(Class<T> clazz) {
        // SilexApi falls through to the default client, while SilexAuthApi gets the Telretra API auth
        // client.
        if (clazz == AuthApi.class || clazz == AuthenticatedApi.class) {
            return createAuthServiceWithClient(clazz);
        } else if (clazz == MediQuoApi.class) {
            return createNorroRexService(clazz);
        } else if (clazz == ClinicPointApi.class) {
            return createAlleRiaService(clazz);
        } else if (clazz == SilexAuthApi.class) {
            return createTelretraApiService(clazz);
        } else {
            return createAuthService(clazz);
        }
    }
}
