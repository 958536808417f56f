/*
 * Builds a Logger by giving a LogConfig from its provider to FragmentModule.bindHomeRepository.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import logging.LogConfig;
import logging.Logger;

public final class LoaderModuleFactory implements dagger.internal.Factory<Logger> {
  public final FragmentModule module;

  public final Provider<LogConfig> provider;

  public LoaderModuleFactory(FragmentModule module, Provider<LogConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Logger get() {
    // Both the LogConfig lookup and the module call repeat on every get().
    return provideLoader(module, provider.get());
  }

  public static LoaderModuleFactory create(FragmentModule module,
      Provider<LogConfig> provider) {
    return new LoaderModuleFactory(module, provider);
  }

  /**
   * A null Logger from the module is turned into a NullPointerException with the message shown
   * rather than returned.
   */
  public static Logger provideLoader(FragmentModule instance, LogConfig provider) {
    return Preconditions.checkNotNull(instance.bindHomeRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
