/*
 * Produces a Cache2 by passing a CacheKey from its provider to FragmentModule.bindSyncRepository.
 */
package app.di2;

import cache.Cache2;
import cache.CacheKey;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureModuleFactory implements dagger.internal.Factory<Cache2> {
  public final FragmentModule module;

  public final Provider<CacheKey> provider;

  public FeatureModuleFactory(FragmentModule module, Provider<CacheKey> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Cache2 get() {
    // A fresh CacheKey is requested on every call.
    return provideFeature(module, provider.get());
  }

  public static FeatureModuleFactory create(FragmentModule module,
      Provider<CacheKey> provider) {
    return new FeatureModuleFactory(module, provider);
  }

  /**
   * Delegates to bindSyncRepository; a null result throws NullPointerException with the given
   * message instead of reaching the caller.
   */
  public static Cache2 provideFeature(FragmentModule instance, CacheKey provider) {
    return Preconditions.checkNotNull(instance.bindSyncRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
