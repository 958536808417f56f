/*
 * Dagger factory that assembles a Feature from five dependencies and passes them to the module in
 * a fixed order. Each one is pulled from its own Provider when get() runs. The field names do not
 * match their types, so go by the types: authProvider holds the AppDependencies, cacheProvider the
 * AuthRepository, clientProvider the DataRepository and storeProvider the AnalyticsTracker.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import dependencies.AppDependencies;
import app.data.DataRepository;
import notifications.Feature;
import logging.Logger;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Feature by delegating to FragmentModule.createHistoryViewModel. This factory keeps no
 * instance, so every get() calls the module method again.
 */
public final class ProvidesFeatureFactory implements Factory<Feature> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AuthRepository> cacheProvider;

  public final Provider<DataRepository> clientProvider;

  public final Provider<AnalyticsTracker> storeProvider;

  public ProvidesFeatureFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Logger> loggerProvider, Provider<AuthRepository> cacheProvider,
      Provider<DataRepository> clientProvider, Provider<AnalyticsTracker> storeProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Feature get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order; if
    // one throws, the later ones are not queried and the module is not called.
    return provideFeature(module, authProvider.get(), loggerProvider.get(), cacheProvider.get(), clientProvider.get(), storeProvider.get());
  }

  public static ProvidesFeatureFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Logger> loggerProvider,
      Provider<AuthRepository> cacheProvider, Provider<DataRepository> clientProvider,
      Provider<AnalyticsTracker> storeProvider) {
    return new ProvidesFeatureFactory(module, authProvider, loggerProvider, cacheProvider, clientProvider, storeProvider);
  }

  /**
   * Static entry point for a caller that already holds the five values; a null from
   * createHistoryViewModel throws NullPointerException with the message below.
   */
  public static Feature provideFeature(FragmentModule module, AppDependencies auth, Logger logger,
      AuthRepository cache, DataRepository client, AnalyticsTracker store) {
    return Preconditions.checkNotNull(module.createHistoryViewModel(auth, logger, cache, client, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
