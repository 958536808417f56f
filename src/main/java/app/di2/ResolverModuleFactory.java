package app.di2;

import dagger.internal.Preconditions;

import inject.Provider;

import repository.Repository2;
import repository.RepositorySource;

/**
 * Yields Repository2 from ProviderMethods.provideRepository, with a RepositorySource obtained on
 * each get(). No instance is kept.
 */
public final class ResolverModuleFactory implements dagger.internal.Factory<Repository2> {
  public final ProviderMethods module;

  public final Provider<RepositorySource> provider;

  public ResolverModuleFactory(ProviderMethods module,
      Provider<RepositorySource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public Repository2 get() {
    return provideResolver(module, provider.get());
  }

  public static ResolverModuleFactory create(ProviderMethods module,
      Provider<RepositorySource> provider) {
    return new ResolverModuleFactory(module, provider);
  }

  public static Repository2 provideResolver(ProviderMethods instance,
      RepositorySource provider) {
    // A null Repository2 fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideDataRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
