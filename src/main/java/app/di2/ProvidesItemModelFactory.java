/*
 * Dagger factory whose get() fetches six values, one from each Provider, and passes them in field
 * order to the module. It returns the ItemModel only after checking that it is not null, and it
 * stores no instance between calls. Field names do not match their types: loggerProvider holds the
 * Clock, requestProvider the SettingsSource, cacheProvider the ChatService, storeProvider the
 * NorroRexRepository and configProvider the Validator.
 */
package app.di2;

import analytics.SettingsSource;
import chat.norrorex.ChatService;
import app.consultation.NorroRexRepository;
import dependencies.AppDependencies;
import medicalchat.ItemModel;
import app.time.Clock;
import app.validation.Validator;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ItemModel from FragmentModule.createSettingsViewModel, built from six injected
 * dependencies.
 */
public final class ProvidesItemModelFactory implements Factory<ItemModel> {
  public final FragmentModule module;

  public final Provider<AppDependencies> authProvider;

  public final Provider<Clock> loggerProvider;

  public final Provider<SettingsSource> requestProvider;

  public final Provider<ChatService> cacheProvider;

  public final Provider<NorroRexRepository> storeProvider;

  public final Provider<Validator> configProvider;

  public ProvidesItemModelFactory(FragmentModule module, Provider<AppDependencies> authProvider,
      Provider<Clock> loggerProvider, Provider<SettingsSource> requestProvider,
      Provider<ChatService> cacheProvider, Provider<NorroRexRepository> storeProvider,
      Provider<Validator> configProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.requestProvider = requestProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ItemModel get() {
    // Arguments are evaluated left to right, so a provider that throws prevents the later lookups
    // and the module call.
    return provideItemModel(module, authProvider.get(), loggerProvider.get(), requestProvider.get(), cacheProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static ProvidesItemModelFactory create(FragmentModule module,
      Provider<AppDependencies> authProvider, Provider<Clock> loggerProvider,
      Provider<SettingsSource> requestProvider, Provider<ChatService> cacheProvider,
      Provider<NorroRexRepository> storeProvider, Provider<Validator> configProvider) {
    // Same as the constructor; nothing is validated until get() runs, where a null provider or
    // module throws NullPointerException.
    return new ProvidesItemModelFactory(module, authProvider, loggerProvider, requestProvider, cacheProvider, storeProvider, configProvider);
  }

  /**
   * Static, so a caller that holds all six values can build a checked ItemModel directly; if
   * createSettingsViewModel returns null, NullPointerException is raised with the message below.
   */
  public static ItemModel provideItemModel(FragmentModule module, AppDependencies auth, Clock logger,
      SettingsSource request, ChatService cache, NorroRexRepository store, Validator config) {
    return Preconditions.checkNotNull(module.createSettingsViewModel(auth, logger, request, cache, store, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
