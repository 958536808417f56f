/*
 * Dagger factory that hands four values (AppDependencies, Clock, AnalyticsTracker, PostRepository)
 * to the module method, fetching each from its Provider at the moment get() runs. It rejects a
 * null Interactor with a NullPointerException.
 */
package app.di2;

import analytics.AnalyticsTracker;
import dependencies.AppDependencies;
import healthservices.Interactor;
import app.posts.PostRepository;
import app.time.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an Interactor via FragmentModule.createCacheViewModel. Each get() calls the module again.
 */
public final class ProvidesInteractorFactory implements Factory<Interactor> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  /**
   * Holds the Clock. cacheProvider holds the AnalyticsTracker and storeProvider holds the PostRepository.
   */
  public final Provider<Clock> loggerProvider;

  public final Provider<AnalyticsTracker> cacheProvider;

  public final Provider<PostRepository> storeProvider;

  public ProvidesInteractorFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<AnalyticsTracker> cacheProvider,
      Provider<PostRepository> storeProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Interactor get() {
    // Providers are called left to right in argument order; a provider that throws stops the
    // remaining lookups and the module call, and nothing is cached between calls.
    return provideInteractor(module, authProvider.get(), loggerProvider.get(), cacheProvider.get(), storeProvider.get());
  }

  public static ProvidesInteractorFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<AnalyticsTracker> cacheProvider, Provider<PostRepository> storeProvider) {
    // Equivalent to the constructor; no argument is checked here, so a null provider or module
    // fails only when get() is first called.
    return new ProvidesInteractorFactory(module, authProvider, loggerProvider, cacheProvider, storeProvider);
  }

  /**
   * Static path for a caller that already has the four values; the Clock arrives in the parameter
   * named logger.
   */
  public static Interactor provideInteractor(FragmentModule module, AppDependencies auth, Clock logger,
      AnalyticsTracker cache, PostRepository store) {
    return Preconditions.checkNotNull(module.createCacheViewModel(auth, logger, cache, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
