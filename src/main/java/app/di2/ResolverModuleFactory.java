package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.DataRepository;
import app.data.RepositorySource;

/**
 * Yields DataRepository from ProviderMethods.provideRepository, with a RepositorySource obtained on
 * each get(). No instance is kept.
 */
public final class ResolverModuleFactory implements dagger.internal.Factory<DataRepository> {
  public final ProviderMethods module;

  public final Provider<RepositorySource> provider;

  public ResolverModuleFactory(ProviderMethods module,
      Provider<RepositorySource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public DataRepository get() {
    return provideResolver(module, provider.get());
  }

  public static ResolverModuleFactory create(ProviderMethods module,
      Provider<RepositorySource> provider) {
    return new ResolverModuleFactory(module, provider);
  }

  public static DataRepository provideResolver(ProviderMethods instance,
      RepositorySource provider) {
    // A null DataRepository fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideDataRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
