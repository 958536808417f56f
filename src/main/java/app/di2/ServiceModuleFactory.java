/*
 * Produces a LoadingIndicator from ActivityModule. get() requests a LoadingDialogSource, and the
 * static provideService passes it to bindLoadingIndicator.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import indicator.LoadingIndicator;
import indicator.LoadingDialogSource;

/**
 * Yields the LoadingIndicator from ActivityModule.bindLoadingIndicator. Nothing is cached between get()
 * calls.
 */
public final class ServiceModuleFactory implements dagger.internal.Factory<LoadingIndicator> {
  public final ActivityModule module;

  /**
   * Queried on each get(), so whether the LoadingDialogSource is shared is decided by this
   * provider.
   */
  public final Provider<LoadingDialogSource> provider;

  public ServiceModuleFactory(ActivityModule module, Provider<LoadingDialogSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoadingIndicator get() {
    return provideService(module, provider.get());
  }

  public static ServiceModuleFactory create(ActivityModule module,
      Provider<LoadingDialogSource> provider) {
    return new ServiceModuleFactory(module, provider);
  }

  /**
   * Callable directly with a module and a source, bypassing the provider entirely.
   */
  public static LoadingIndicator provideService(ActivityModule instance,
      LoadingDialogSource provider) {
    // A null from bindLoadingIndicator throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.bindLoadingIndicator(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
