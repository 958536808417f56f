/*
 * Dagger factory that, on each get(), fetches AppDependencies, Clock, SettingsSource and AppInfo
 * from their Providers and passes them to the module, returning the Router only after a null
 * check. No Router is kept between calls.
 */
package app.di2;

import analytics.SettingsSource;
import app.appinfo.AppInfo;
import dependencies.AppDependencies;
import webviewvideo.Router;
import app.time.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Router via FragmentModule.createFeatureViewModel, taking the same four dependency types as
 * the message view model factory.
 */
public final class ProvidesRouterFactory implements Factory<Router> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  public final Provider<Clock> loggerProvider;

  public final Provider<SettingsSource> configProvider;

  public final Provider<AppInfo> cacheProvider;

  public ProvidesRouterFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<SettingsSource> configProvider,
      Provider<AppInfo> cacheProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Router get() {
    // Arguments are evaluated left to right; if a provider throws, the later providers are not
    // queried and createFeatureViewModel is not called.
    return provideRouter(module, authProvider.get(), loggerProvider.get(), configProvider.get(), cacheProvider.get());
  }

  public static ProvidesRouterFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<SettingsSource> configProvider, Provider<AppInfo> cacheProvider) {
    // Same as the constructor; nothing is checked until get() runs.
    return new ProvidesRouterFactory(module, authProvider, loggerProvider, configProvider, cacheProvider);
  }

  /**
   * Static path for a caller that holds the four values; the Clock is passed as logger, and a null
   * result raises NullPointerException with the message below.
   */
  public static Router provideRouter(FragmentModule module, AppDependencies auth, Clock logger,
      SettingsSource config, AppInfo cache) {
    return Preconditions.checkNotNull(module.createFeatureViewModel(auth, logger, config, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
