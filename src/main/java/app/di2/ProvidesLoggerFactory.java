/*
 * Dagger factory that supplies Logger by passing a LogConfig from its provider to
 * ActivityModule.bindLogger each time get() is called, and returns the result only if it is not
 * null.
 */
package app.di2;

import logging.LogConfig;
import logging.Logger;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesLoggerFactory implements Factory<Logger> {
  public final ActivityModule module;

  public final Provider<LogConfig> configProvider;

  public ProvidesLoggerFactory(ActivityModule module, Provider<LogConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Logger get() {
    // Nothing is cached, so repeated calls repeat both the LogConfig lookup and bindLogger.
    return provideLogger(module, configProvider.get());
  }

  public static ProvidesLoggerFactory create(ActivityModule module, Provider<LogConfig> configProvider) {
    return new ProvidesLoggerFactory(module, configProvider);
  }

  public static Logger provideLogger(ActivityModule module, LogConfig config) {
    return Preconditions.checkNotNull(module.bindLogger(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
