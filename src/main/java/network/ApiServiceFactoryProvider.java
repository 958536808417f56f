/*
 * Dagger factory that builds ApiServiceFactory from seven providers, one for each constructor
 * argument. create() wraps the providers, and get() reads a value from each provider and passes
 * them to newInstance, which calls the constructor. Each get() call returns a new
 * ApiServiceFactory, so its service cache starts empty and is not shared with factories from
 * earlier calls.
 */
package network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceFactoryProvider implements Factory<ApiServiceFactory> {
    /**
     * The Context and Retrofit.Builder providers are read again on every get() call.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Retrofit.Builder> builderProvider;

    /**
     * There is one provider per client slot of ApiServiceFactory. All share the type OkHttpClient,
     * so only their position decides which client each one becomes, and the compiler cannot catch
     * a swap.
     */
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<OkHttpClient> authClientProvider;
    public final Provider<OkHttpClient> norroRexAuthClientProvider;
    public final Provider<OkHttpClient> alleRiaAuthClientProvider;
    public final Provider<OkHttpClient> telretraApiAuthClientProvider;

    /**
     * The providers follow the ApiServiceFactory constructor order: default, auth, NorroRex auth,
     * AlleRia auth, Telretra API auth. Reordering them passes the wrong client to an API.
     */
    public ApiServiceFactoryProvider(Provider<Context> contextProvider,
                                     Provider<Retrofit.Builder> builderProvider,
                                     Provider<OkHttpClient> defaultProvider,
                                     Provider<OkHttpClient> authProvider,
                                     Provider<OkHttpClient> norroRexAuthProvider,
                                     Provider<OkHttpClient> alleriaProvider,
                                     Provider<OkHttpClient> norrorexProvider) {
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;

        clientProvider = defaultProvider;
        authClientProvider = authProvider;
        norroRexAuthClientProvider = norroRexAuthProvider;
        alleRiaAuthClientProvider = alleriaProvider;
        // The last parameter, norrorexProvider, fills the Telretra API auth slot because of its
        // position.
        telretraApiAuthClientProvider = norrorexProvider;
    }

    /**
     * Passes the providers straight to the constructor in the order received, so callers must
     * follow the constructor's slot order.
     */
    public static ApiServiceFactoryProvider create(Provider<Context> contextProvider,
                                                   Provider<Retrofit.Builder> builderProvider,
                                                   Provider<OkHttpClient> defaultProvider,
                                                   Provider<OkHttpClient> authProvider,
                                                   Provider<OkHttpClient> norroRexAuthProvider,
                                                   Provider<OkHttpClient> alleriaProvider,
                                                   Provider<OkHttpClient> norrorexProvider) {
        return new ApiServiceFactoryProvider(contextProvider
                , builderProvider
                , defaultProvider
                , authProvider
                , norroRexAuthProvider
                , alleriaProvider
                , norrorexProvider);
    }

    /**
     * Arguments go through by position. The last one, norroRexClient, becomes the factory's
     * telretraApiAuthClient.
     */
    public static ApiServiceFactory newInstance(Context context
            , Retrofit.Builder builder
            , OkHttpClient client
            , OkHttpClient authClient
            , OkHttpClient norroRexAuthClient
            , OkHttpClient alleRiaAuthClient
            , OkHttpClient norroRexClient) {
        return new ApiServiceFactory(context
                , builder
                , client
                , authClient
                , norroRexAuthClient
                , alleRiaAuthClient
                , norroRexClient);
    }

    @Override
    public ApiServiceFactory get() {
        // Calls get() on every provider each time, in constructor order. The client from the last
        // provider is the one ApiServiceFactory uses for SilexAuthApi.
        return newInstance(contextProvider.get()
                , builderProvider.get()
                , clientProvider.get()
                , authClientProvider.get()
                , norroRexAuthClientProvider.get()
                , alleRiaAuthClientProvider.get()
                , telretraApiAuthClientProvider.get());
    }
}
