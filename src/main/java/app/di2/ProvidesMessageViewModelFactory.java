/*
 * Dagger factory that pulls AppDependencies, Clock, SettingsSource and AppInfo from their
 * Providers at get() time and passes them to the module. It returns a Navigator after a null
 * check. The returned type is webview.Navigator, not the app.navigation.Navigator that the
 * navigator factories supply.
 */
package app.di2;

import analytics.SettingsSource;
import app.appinfo.AppInfo;
import dependencies.AppDependencies;
import webview.Navigator;
import app.time.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Navigator via FragmentModule.createMessageViewModel. Every get() calls it again.
 */
public final class ProvidesMessageViewModelFactory implements Factory<Navigator> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  public final Provider<Clock> loggerProvider;

  public final Provider<SettingsSource> configProvider;

  public final Provider<AppInfo> cacheProvider;

  public ProvidesMessageViewModelFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<SettingsSource> configProvider,
      Provider<AppInfo> cacheProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Navigator get() {
    // Left-to-right evaluation means the four lookups happen in field order, and an exception from
    // one skips the rest and the module call.
    return provideMessageViewModel(module, authProvider.get(), loggerProvider.get(), configProvider.get(), cacheProvider.get());
  }

  public static ProvidesMessageViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<SettingsSource> configProvider, Provider<AppInfo> cacheProvider) {
    return new ProvidesMessageViewModelFactory(module, authProvider, loggerProvider, configProvider, cacheProvider);
  }

  /**
   * Static path for a caller that already holds the four values; the Clock is passed as the
   * parameter named logger, and a null result raises NullPointerException.
   */
  public static Navigator provideMessageViewModel(FragmentModule module, AppDependencies auth, Clock logger,
      SettingsSource config, AppInfo cache) {
    return Preconditions.checkNotNull(module.createMessageViewModel(auth, logger, config, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
