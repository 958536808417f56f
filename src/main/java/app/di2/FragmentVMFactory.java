/*
 * Supplies LoginViewModel for Dagger by resolving seven providers and passing their values to
 * FragmentModule.createSearchViewModel. The static create and the constructor build the same
 * object, and provideFragmentVM lets a caller that already holds the values skip the providers.
 * Because createSearchViewModel goes through ViewModelProvider, repeated get() calls for the same
 * owner return the LoginViewModel already in its store.
 */
package app.di2;

import app.auth.AuthRepository;

import cache.Cache2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tortavia.TortaViaRepository;

import javax.inject.Provider;

import login.LoginViewModel;

import api.EmailService;

import app.prefs.PreferencesStore;

import analytics.AnalyticsTracker;

import dependencies.AppDependencies;

public final class FragmentVMFactory implements Factory<LoginViewModel> {
  public final FragmentModule module;

  /**
   * Each provider field is matched to its type by constructor position; for example,
   * contextProvider supplies AppDependencies and configProvider supplies Cache2.
   */
  public final Provider<AppDependencies> contextProvider;

  public final Provider<Cache2> configProvider;

  public final Provider<AuthRepository> handlerProvider;

  public final Provider<EmailService> optionsProvider;

  public final Provider<TortaViaRepository> dataProvider;

  public final Provider<PreferencesStore> settingsProvider;

  public final Provider<AnalyticsTracker> clientProvider;

  public FragmentVMFactory(FragmentModule module,
      Provider<AppDependencies> contextProvider, Provider<Cache2> configProvider,
      Provider<AuthRepository> handlerProvider, Provider<EmailService> optionsProvider,
      Provider<TortaViaRepository> dataProvider, Provider<PreferencesStore> settingsProvider,
      Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
    this.optionsProvider = optionsProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates these arguments left to right, so each provider is asked once per call in
    // field order; when the owner's store already has a LoginViewModel, the values fetched here do
    // not reach the returned instance.
    return provideFragmentVM(module, contextProvider.get(), configProvider.get(), handlerProvider.get(), optionsProvider.get(), dataProvider.get(), settingsProvider.get(), clientProvider.get());
  }

  public static FragmentVMFactory create(FragmentModule module,
      Provider<AppDependencies> contextProvider, Provider<Cache2> configProvider,
      Provider<AuthRepository> handlerProvider, Provider<EmailService> optionsProvider,
      Provider<TortaViaRepository> dataProvider, Provider<PreferencesStore> settingsProvider,
      Provider<AnalyticsTracker> clientProvider) {
    return new FragmentVMFactory(module, contextProvider, configProvider, handlerProvider, optionsProvider, dataProvider, settingsProvider, clientProvider);
  }

  public static LoginViewModel provideFragmentVM(FragmentModule instance, AppDependencies context,
      Cache2 config, AuthRepository handler, EmailService options, TortaViaRepository data,
      PreferencesStore settings, AnalyticsTracker client) {
    // A null from createSearchViewModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createSearchViewModel(context, config, handler, options, data, settings, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
