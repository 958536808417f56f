/*
 * Dagger factory whose get() gathers seven values, one per Provider, and passes them in field
 * order to the module method, returning the DocTvViewModel only after checking that it is not
 * null. It keeps just the module and the seven providers. create() and the constructor wire them,
 * and the static provideOrderViewModel holds the actual call and check so that it can be used
 * without an instance.
 */
package app.di2;

import analytics.SettingsSource;
import app.appinfo.AppInfo;
import app.auth.AuthRepository;
import dependencies.AppDependencies;
import tortavia.TortaViaRepository;
import app.permission.PermissionRequester;
import app.time.Clock;
import app.ui.tortavia.DocTvViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an DocTvViewModel via FragmentModule.createOrderViewModel from seven injected dependencies.
 * None of them is cached.
 */
public final class ProvidesOrderViewModelFactory implements Factory<DocTvViewModel> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  /**
   * Names do not follow types: this holds the Clock, cacheProvider the SettingsSource,
   * storeProvider the AuthRepository and mapperProvider the TortaViaRepository.
   */
  public final Provider<Clock> loggerProvider;

  public final Provider<SettingsSource> cacheProvider;

  public final Provider<AuthRepository> storeProvider;

  public final Provider<TortaViaRepository> mapperProvider;

  /**
   * Holds the AppInfo; requestProvider below holds the PermissionRequester.
   */
  public final Provider<AppInfo> clientProvider;

  public final Provider<PermissionRequester> requestProvider;

  public ProvidesOrderViewModelFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<SettingsSource> cacheProvider,
      Provider<AuthRepository> storeProvider, Provider<TortaViaRepository> mapperProvider,
      Provider<AppInfo> clientProvider, Provider<PermissionRequester> requestProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public DocTvViewModel get() {
    // Java evaluates these arguments left to right, so the providers run from authProvider to
    // requestProvider; an exception from any of them skips the remaining lookups and
    // createOrderViewModel.
    return provideOrderViewModel(module, authProvider.get(), loggerProvider.get(), cacheProvider.get(), storeProvider.get(), mapperProvider.get(), clientProvider.get(), requestProvider.get());
  }

  public static ProvidesOrderViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<SettingsSource> cacheProvider, Provider<AuthRepository> storeProvider,
      Provider<TortaViaRepository> mapperProvider, Provider<AppInfo> clientProvider,
      Provider<PermissionRequester> requestProvider) {
    // Same as the constructor: no argument is checked, so a null provider or module fails with
    // NullPointerException only when get() runs.
    return new ProvidesOrderViewModelFactory(module, authProvider, loggerProvider, cacheProvider, storeProvider, mapperProvider, clientProvider, requestProvider);
  }

  /**
   * Static path for a caller that already has all seven values; the parameter names copy the field
   * names, so logger is the Clock and mapper is the TortaViaRepository.
   */
  public static DocTvViewModel provideOrderViewModel(FragmentModule module, AppDependencies auth, Clock logger,
      SettingsSource cache, AuthRepository store, TortaViaRepository mapper, AppInfo client,
      PermissionRequester request) {
    // A null DocTvViewModel from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createOrderViewModel(auth, logger, cache, store, mapper, client, request),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
