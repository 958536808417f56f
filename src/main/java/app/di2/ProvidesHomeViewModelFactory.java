/*
 * Dagger factory that builds a HomeViewModel through ActivityModule.provideHomeViewModel from six
 * dependencies, each fetched from its own Provider. The factory keeps no view model, so each get()
 * triggers six lookups and one module call. Field names do not follow their types: loggerProvider
 * holds the Clock, clientProvider the AppInfo, cacheProvider the PermissionRequester,
 * storeProvider the EmailLoginUseCase and configProvider the LogoutUseCase.
 */
package app.di2;

import app.appinfo.AppInfo;
import dependencies.AppDependencies;
import app.home.HomeViewModel;
import telretra.auth.EmailLoginUseCase;
import telretra.auth.LogoutUseCase;
import app.permission.PermissionRequester;
import app.time.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesHomeViewModelFactory implements Factory<HomeViewModel> {
  public final ActivityModule module;

  public final Provider<AppDependencies> authProvider;

  public final Provider<Clock> loggerProvider;

  public final Provider<AppInfo> clientProvider;

  public final Provider<PermissionRequester> cacheProvider;

  public final Provider<EmailLoginUseCase> storeProvider;

  public final Provider<LogoutUseCase> configProvider;

  public ProvidesHomeViewModelFactory(ActivityModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<AppInfo> clientProvider,
      Provider<PermissionRequester> cacheProvider, Provider<EmailLoginUseCase> storeProvider,
      Provider<LogoutUseCase> configProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so the providers run in field order; an exception
    // from any of them stops the rest and skips the module call.
    return provideHomeViewModel(module, authProvider.get(), loggerProvider.get(), clientProvider.get(), cacheProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static ProvidesHomeViewModelFactory create(ActivityModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<AppInfo> clientProvider, Provider<PermissionRequester> cacheProvider,
      Provider<EmailLoginUseCase> storeProvider, Provider<LogoutUseCase> configProvider) {
    return new ProvidesHomeViewModelFactory(module, authProvider, loggerProvider, clientProvider, cacheProvider, storeProvider, configProvider);
  }

  /**
   * Apart from clock, the parameter names copy the field names rather than the types; the module
   * receives the values by position in this order.
   */
  public static HomeViewModel provideHomeViewModel(ActivityModule module, AppDependencies auth,
      Clock clock, AppInfo client, PermissionRequester cache, EmailLoginUseCase store,
      LogoutUseCase config) {
    return Preconditions.checkNotNull(module.provideHomeViewModel(auth, clock, client, cache, store, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
