/*
 * Resolves AppDependencies, Logger and AnalyticsTracker from three providers, left to right, on
 * each get() and passes them to the held FragmentModule through the static provide helper. The
 * helper throws NullPointerException with a fixed message when the module returns null, so a
 * caller of get() receives either a PostDetailViewModel or an exception.
 */
package app.di2;

import detailpost.PostDetailViewModel;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import logging.Logger;
import javax.inject.Provider;

/**
 * Builds PostDetailViewModel through FragmentModule.createLocalViewModel. Nothing is cached here, and
 * no ViewModelProvider is involved.
 */
public final class ProvidesLocalViewModelFactory implements Factory<PostDetailViewModel>
{
  public final FragmentModule module;

  public final Provider<AppDependencies> dependenciesProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; none is called until get(), so construction succeeds even if a
   * provider would fail later.
   */
  public ProvidesLocalViewModelFactory(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider)
  {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PostDetailViewModel get()
  {
    return provide(module, dependenciesProvider.get(), loggerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProvidesLocalViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProvidesLocalViewModelFactory(module, dependenciesProvider, loggerProvider, analyticsTrackerProvider);
  }

  /**
   * Public and static, so it can be called with explicit values instead of providers; the module
   * instance must not be null because its method is called on it directly.
   */
  public static PostDetailViewModel provide(FragmentModule instance, AppDependencies dependencies,
      Logger logger, AnalyticsTracker analyticsTracker)
  {
    return Preconditions.checkNotNull(instance.createLocalViewModel(dependencies, logger, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
