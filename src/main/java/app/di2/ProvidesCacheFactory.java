/*
 * Dagger factory that turns a CacheKey from its provider into a Cache2 by calling
 * ActivityModule.bindCache on each get(), and rejects a null result.
 */
package app.di2;

import cache.Cache2;
import cache.CacheKey;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCacheFactory implements Factory<Cache2> {
  public final ActivityModule module;

  public final Provider<CacheKey> configProvider;

  public ProvidesCacheFactory(ActivityModule module, Provider<CacheKey> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Cache2 get() {
    return provideCache(module, configProvider.get());
  }

  public static ProvidesCacheFactory create(ActivityModule module,
      Provider<CacheKey> configProvider) {
    return new ProvidesCacheFactory(module, configProvider);
  }

  /**
   * Static, so a caller that holds the module and a CacheKey can get the checked Cache2 without a
   * factory instance; a null module throws NullPointerException here.
   */
  public static Cache2 provideCache(ActivityModule module, CacheKey config) {
    return Preconditions.checkNotNull(module.bindCache(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
