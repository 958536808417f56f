/*
 * Supplies EmailViewModel for Dagger: get() resolves four providers and passes them to
 * FragmentModule.createSyncViewModel, which returns the owner's stored instance or builds one
 * through ViewModelFactory. The static provideViewModel lets callers with the values in hand
 * bypass the providers.
 */
package app.di2;

import app.auth.AuthRepository;

import cache.Cache2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import api.EmailService;

import dependencies.AppDependencies;

public final class ViewModelFactory2 implements Factory<app.presentation.email.EmailViewModel> {
  public final FragmentModule module;

  /**
   * Providers pair with types by position: contextProvider yields AppDependencies, configProvider
   * Cache2, handlerProvider AuthRepository and optionsProvider EmailService.
   */
  public final Provider<AppDependencies> contextProvider;

  public final Provider<Cache2> configProvider;

  public final Provider<AuthRepository> handlerProvider;

  public final Provider<EmailService> optionsProvider;

  public ViewModelFactory2(FragmentModule module,
      Provider<AppDependencies> contextProvider, Provider<Cache2> configProvider,
      Provider<AuthRepository> handlerProvider, Provider<EmailService> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public app.presentation.email.EmailViewModel get() {
    // Every get() fetches all four values even when the owner's store already holds an
    // EmailViewModel, in which case they do not reach the returned object.
    return provideViewModel(module, contextProvider.get(), configProvider.get(), handlerProvider.get(), optionsProvider.get());
  }

  public static ViewModelFactory2 create(FragmentModule module,
      Provider<AppDependencies> contextProvider, Provider<Cache2> configProvider,
      Provider<AuthRepository> handlerProvider, Provider<EmailService> optionsProvider) {
    return new ViewModelFactory2(module, contextProvider, configProvider, handlerProvider, optionsProvider);
  }

  public static app.presentation.email.EmailViewModel provideViewModel(FragmentModule instance,
      AppDependencies context, Cache2 config, AuthRepository handler, EmailService options) {
    // checkNotNull turns a null module result into a NullPointerException.
    return Preconditions.checkNotNull(instance.createSyncViewModel(context, config, handler, options), "Cannot return null from a non-@Nullable @Provides method");
  }
}
