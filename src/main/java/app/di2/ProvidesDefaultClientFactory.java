/*
 * Dagger factory whose only dependency is its NetworkModule: get() returns module.defaultClient()
 * after checking that it is not null, and it calls that method again on every request.
 */
package app.di2;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDefaultClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public ProvidesDefaultClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  /**
   * Same as the constructor; the module is not checked until get() runs.
   */
  public static ProvidesDefaultClientFactory create(NetworkModule module) {
    return new ProvidesDefaultClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module) {
    return Preconditions.checkNotNull(module.defaultClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
