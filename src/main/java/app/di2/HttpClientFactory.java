/*
 * Builds an OkHttpClient on each get() by asking the Context provider for a Context and passing it
 * to NetworkModule.provideHttpClient. Each call yields whatever the module returns, so a shared
 * client needs scoping outside this class, and a null client throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient>
{
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public HttpClientFactory(NetworkModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get()
  {
    return provideHttpClient(module, contextProvider.get());
  }

  public static HttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new HttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, Context context)
  {
    return Preconditions.checkNotNull(instance.provideHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
