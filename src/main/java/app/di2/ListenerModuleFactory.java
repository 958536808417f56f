/*
 * Factory yielding a Validator. get() takes a ValidatorSource from the provider, and the static
 * provideListener passes it to ProviderMethods.provideValidator.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.validation.Validator;
import app.validation.ValidatorSource;

public final class ListenerModuleFactory implements dagger.internal.Factory<Validator> {
  public final ProviderMethods module;

  /**
   * Read on each get(); the factory holds no Validator.
   */
  public final Provider<ValidatorSource> provider;

  public ListenerModuleFactory(ProviderMethods module, Provider<ValidatorSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Validator get() {
    return provideListener(module, provider.get());
  }

  public static ListenerModuleFactory create(ProviderMethods module,
      Provider<ValidatorSource> provider) {
    return new ListenerModuleFactory(module, provider);
  }

  /**
   * Usable without a factory instance, given a module and a source; a null from provideValidator
   * throws NullPointerException.
   */
  public static Validator provideListener(ProviderMethods instance, ValidatorSource provider) {
    return Preconditions.checkNotNull(instance.provideValidator(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
