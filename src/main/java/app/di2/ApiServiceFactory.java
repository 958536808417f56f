package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ye.c_2;

/**
 * Holds no module. NetworkModule.provideRetrofitBuilder is called statically, so only the client
 * and the base URL are needed.
 */
public final class ApiServiceFactory implements Factory<retrofit2.Retrofit.Builder>
{
  public final c_2<OkHttpClient> clientProvider;

  public final c_2<String> baseUrlProvider;

  public ApiServiceFactory(c_2<OkHttpClient> clientProvider,
      c_2<String> baseUrlProvider)
  {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public retrofit2.Retrofit.Builder get()
  {
    // Both values are fetched again on every get(), and a new result is requested each time.
    return provideRetrofitBuilder(clientProvider.get(), baseUrlProvider.get());
  }

  public static ApiServiceFactory create(c_2<OkHttpClient> clientProvider,
      c_2<String> baseUrlProvider)
  {
    return new ApiServiceFactory(clientProvider, baseUrlProvider);
  }

  public static retrofit2.Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, String baseUrl)
  {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitBuilder(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
