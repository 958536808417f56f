/*
 * Dagger factory for an OkHttpClient that NetworkModule.clientWithContext builds from the injected
 * Context. Each get() fetches the Context anew and calls the module again, and no client is kept.
 */
package app.di2;

import android.content.Context;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public ProvidesOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvidesOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Context context) {
    // Same null check as the other client factories, which call cachingClient, defaultClient and
    // loggingClient instead.
    return Preconditions.checkNotNull(module.clientWithContext(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
