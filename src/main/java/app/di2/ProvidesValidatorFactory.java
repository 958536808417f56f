/*
 * Builds a Validator: each get() resolves a ValidatorConfig, passes it to
 * AppModule.provideValidator and returns the result, throwing NullPointerException with a fixed
 * message if the module yields null. The AppModule instance given at creation serves every call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import validation.Validator;
import validation.ValidatorConfig;

import javax.inject.Provider;

public final class ProvidesValidatorFactory implements Factory<Validator>
{
  public final AppModule module;

  public final Provider<ValidatorConfig> configProvider;

  public ProvidesValidatorFactory(AppModule module, Provider<ValidatorConfig> configProvider)
  {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Validator get()
  {
    return provideValidator(module, configProvider.get());
  }

  public static ProvidesValidatorFactory create(AppModule module,
      Provider<ValidatorConfig> configProvider) {
    return new ProvidesValidatorFactory(module, configProvider);
  }

  public static Validator provideValidator(AppModule instance, ValidatorConfig config)
  {
    return Preconditions.checkNotNull(instance.provideValidator(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
