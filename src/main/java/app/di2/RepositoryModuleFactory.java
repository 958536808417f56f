/*
 * Binds TortaViaRepository through ProviderMethods.provideOrderRepository, with the Source2
 * argument drawn from a provider on each call.
 */
package app.di2;

import dagger.internal.Preconditions;

import tortavia.TortaViaRepository;
import tortavia.Source2;

import javax.inject.Provider;

/**
 * Supplies TortaViaRepository from ProviderMethods. Each get() fetches a fresh Source2 and calls
 * the module again, caching nothing.
 */
public final class RepositoryModuleFactory implements dagger.internal.Factory<TortaViaRepository> {
  public final ProviderMethods module;

  public final Provider<Source2> provider;

  public RepositoryModuleFactory(ProviderMethods module,
      Provider<Source2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public TortaViaRepository get() {
    return provideRepository(module, provider.get());
  }

  public static RepositoryModuleFactory create(ProviderMethods module,
      Provider<Source2> provider) {
    return new RepositoryModuleFactory(module, provider);
  }

  /**
   * Callable without a factory instance. A null from provideOrderRepository throws
   * NullPointerException with this message, so an injected TortaViaRepository is never null.
   */
  public static TortaViaRepository provideRepository(ProviderMethods instance,
      Source2 provider) {
    return Preconditions.checkNotNull(instance.provideOrderRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
