package app.di2;

import analytics.SettingsSource;
import chat.norrorex.ChatService;
import app.consultation.NorroRexRepository;
import dependencies.AppDependencies;
import medicalchat.ItemModel;
import app.time.Clock;
import ye.c_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ItemModel from FragmentModule.createSettingsViewModel, built from six injected
 * dependencies.
 */
public final class ProvidesItemModelFactory implements Factory<ItemModel> {
  public final FragmentModule module;

  public final c_2<AppDependencies> authProvider;

  /**
   * Field names do not follow the types: this holds the Clock, requestProvider the SettingsSource
   * and cacheProvider the ChatService.
   */
  public final c_2<Clock> loggerProvider;

  public final c_2<SettingsSource> requestProvider;

  public final c_2<ChatService> cacheProvider;

  public final c_2<NorroRexRepository> storeProvider;

  public ProvidesItemModelFactory(FragmentModule module, c_2<AppDependencies> authProvider,
      c_2<Clock> loggerProvider, c_2<SettingsSource> requestProvider,
      c_2<ChatService> cacheProvider, c_2<NorroRexRepository> storeProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.loggerProvider = loggerProvider;
    this.requestProvider = requestProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ItemModel get() {
    // Argument order must match the module method. Each dependency is fetched once per call, left
    // to right.
    return provideItemModel(module, authProvider.get(), loggerProvider.get(), requestProvider.get(), cacheProvider.get(), storeProvider.get());
  }

  public static ProvidesItemModelFactory create(FragmentModule module,
      c_2<AppDependencies> authProvider, c_2<Clock> loggerProvider,
      c_2<SettingsSource> requestProvider, c_2<ChatService> cacheProvider,
      c_2<NorroRexRepository> storeProvider) {
    return new ProvidesItemModelFactory(module, authProvider, loggerProvider, requestProvider, cacheProvider, storeProvider);
  }

  public static ItemModel provideItemModel(FragmentModule module, AppDependencies auth, Clock logger,
      SettingsSource request, ChatService cache, NorroRexRepository store) {
    // Null from the module throws with the message below.
    return Preconditions.checkNotNull(module.createSettingsViewModel(auth, logger, request, cache, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
