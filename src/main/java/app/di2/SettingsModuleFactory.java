/*
 * Factory for DocTVUserService that passes a DocTVUserRepository from its provider into
 * AppModule.provideSettings.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tortavia.user.DocTVUserRepository;
import tortavia.user.DocTVUserService;

public final class SettingsModuleFactory implements dagger.internal.Factory<DocTVUserService> {
  public final AppModule module;

  public final Provider<DocTVUserRepository> provider;

  public SettingsModuleFactory(AppModule module, Provider<DocTVUserRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public DocTVUserService get() {
    return provideSettingsStore(module, provider.get());
  }

  public static SettingsModuleFactory create(AppModule module,
      Provider<DocTVUserRepository> provider) {
    return new SettingsModuleFactory(module, provider);
  }

  /**
   * provideSettings returns its argument, so the service is the repository object itself. A null
   * from the provider ends in NullPointerException with this message.
   */
  public static DocTVUserService provideSettingsStore(AppModule instance,
      DocTVUserRepository provider) {
    return Preconditions.checkNotNull(instance.provideSettings(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
