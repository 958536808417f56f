/*
 * Dagger factory for an OkHttpClient that NetworkModule.cachingClient builds from the injected
 * Context. Each get() fetches the Context and calls the module again, and this factory keeps no
 * client between calls.
 */
package app.di2;

import android.content.Context;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCachingClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public ProvidesCachingClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched before the module is called; if its provider throws, cachingClient is
    // never reached.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static ProvidesCachingClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvidesCachingClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.cachingClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
