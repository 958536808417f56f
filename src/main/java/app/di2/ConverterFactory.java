/*
 * Supplies ErrorMapper for Dagger by fetching a DefaultErrorMapper and letting
 * NetworkModule.createErrorMapper turn it into the bound interface; create and the constructor
 * build the same object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.errors2.DefaultErrorMapper;
import app.errors2.ErrorMapper;

import javax.inject.Provider;

public final class ConverterFactory implements Factory<ErrorMapper> {
  public final NetworkModule module;

  public final Provider<DefaultErrorMapper> sourceProvider;

  public ConverterFactory(NetworkModule module, Provider<DefaultErrorMapper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ErrorMapper get() {
    // Nothing is cached here; each call fetches from sourceProvider anew.
    return provideConverter(module, sourceProvider.get());
  }

  public static ConverterFactory create(NetworkModule module,
      Provider<DefaultErrorMapper> sourceProvider) {
    return new ConverterFactory(module, sourceProvider);
  }

  public static ErrorMapper provideConverter(NetworkModule instance, DefaultErrorMapper source) {
    // NetworkModule returning null triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createErrorMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
