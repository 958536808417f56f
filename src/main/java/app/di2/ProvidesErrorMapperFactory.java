/*
 * Dagger factory that supplies ErrorMapper by passing an ErrorMessageMapper from its provider to
 * ActivityModule.bindErrorMapper on every get().
 */
package app.di2;

import app.errors.ErrorMapper;
import app.errors.ErrorMessageMapper;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesErrorMapperFactory implements Factory<ErrorMapper> {
  public final ActivityModule module;

  public final Provider<ErrorMessageMapper> configProvider;

  public ProvidesErrorMapperFactory(ActivityModule module, Provider<ErrorMessageMapper> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ErrorMapper get() {
    return provideErrorMapper(module, configProvider.get());
  }

  public static ProvidesErrorMapperFactory create(ActivityModule module,
      Provider<ErrorMessageMapper> configProvider) {
    return new ProvidesErrorMapperFactory(module, configProvider);
  }

  /**
   * Static, so a caller with the module and an ErrorMessageMapper can skip the factory. A null
   * return from bindErrorMapper becomes a NullPointerException with this message, while a null
   * module throws NullPointerException before the check.
   */
  public static ErrorMapper provideErrorMapper(ActivityModule module, ErrorMessageMapper config) {
    return Preconditions.checkNotNull(module.bindErrorMapper(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
