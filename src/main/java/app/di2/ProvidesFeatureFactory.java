package app.di2;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import dependencies.AppDependencies;
import app.data.DataRepository;
import notifications.Feature;
import logging.Logger;
import ye.c_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Feature by delegating to FragmentModule.createHistoryViewModel. This factory keeps no
 * instance, so every get() calls the module method again.
 */
public final class ProvidesFeatureFactory implements Factory<Feature> {
  public final FragmentModule module;

  public final c_2<AppDependencies> authProvider;

  public final c_2<Logger> loggerProvider;

  public final c_2<AuthRepository> cacheProvider;

  public final c_2<DataRepository> clientProvider;

  public final c_2<AnalyticsTracker> storeProvider;

  public ProvidesFeatureFactory(FragmentModule module, c_2<AppDependencies> authProvider,
      c_2<Logger> loggerProvider, c_2<AuthRepository> cacheProvider,
      c_2<DataRepository> clientProvider, c_2<AnalyticsTracker> storeProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Feature get() {
    // Dependencies are requested left to right on every call. If one get() throws, the later ones
    // are never requested.
    return provideFeature(module, authProvider.get(), loggerProvider.get(), cacheProvider.get(), clientProvider.get(), storeProvider.get());
  }

  public static ProvidesFeatureFactory create(FragmentModule module,
      c_2<AppDependencies> authProvider, c_2<Logger> loggerProvider,
      c_2<AuthRepository> cacheProvider, c_2<DataRepository> clientProvider,
      c_2<AnalyticsTracker> storeProvider) {
    return new ProvidesFeatureFactory(module, authProvider, loggerProvider, cacheProvider, clientProvider, storeProvider);
  }

  public static Feature provideFeature(FragmentModule module, AppDependencies auth, Logger logger,
      AuthRepository cache, DataRepository client, AnalyticsTracker store) {
    // A null result from the module method throws NullPointerException with the message below
    // instead of being returned.
    return Preconditions.checkNotNull(module.createHistoryViewModel(auth, logger, cache, client, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
