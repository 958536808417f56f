/*
 * Dagger factory that returns NetworkModule.loggingClient() after a null check; it takes no other
 * dependency and calls the module method anew on every get().
 */
package app.di2;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesLoggingClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public ProvidesLoggingClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ProvidesLoggingClientFactory create(NetworkModule module) {
    return new ProvidesLoggingClientFactory(module);
  }

  /**
   * A null client throws NullPointerException with this message instead of being injected.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module) {
    return Preconditions.checkNotNull(module.loggingClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
