package app.di2;

import app.cache.Cache;
import app.cache.CacheKey;

import ye.c_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Cache from ActivityModule.bindCache. It is fed a CacheKey fetched fresh on each
 * get().
 */
public final class ProvidesCacheFactory implements Factory<Cache> {
  public final ActivityModule module;

  public final c_2<CacheKey> configProvider;

  public ProvidesCacheFactory(ActivityModule module, c_2<CacheKey> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, configProvider.get());
  }

  public static ProvidesCacheFactory create(ActivityModule module,
      c_2<CacheKey> configProvider) {
    return new ProvidesCacheFactory(module, configProvider);
  }

  public static Cache provideCache(ActivityModule module, CacheKey config) {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.bindCache(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
