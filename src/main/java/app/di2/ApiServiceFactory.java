/*
 * Builds a Retrofit.Builder by taking an OkHttpClient and a base URL string from their providers
 * on every get() and passing them to the static NetworkModule.provideRetrofitBuilder. No module
 * instance is held because that method is static, and nothing is cached between calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<retrofit2.Retrofit.Builder>
{
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> baseUrlProvider;

  public ApiServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider)
  {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public retrofit2.Retrofit.Builder get()
  {
    return provideRetrofitBuilder(clientProvider.get(), baseUrlProvider.get());
  }

  public static ApiServiceFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider)
  {
    return new ApiServiceFactory(clientProvider, baseUrlProvider);
  }

  public static retrofit2.Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, String baseUrl)
  {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so a caller gets either a builder or an exception.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitBuilder(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
