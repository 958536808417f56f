/*
 * Produces a Reader. get() asks its provider for a ReaderSource and passes it through
 * ProviderMethods.provideReader via the static method of the same name.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.reader.Reader;
import app.reader.ReaderSource;

public final class ReaderModuleFactory implements dagger.internal.Factory<Reader> {
  public final ProviderMethods module;

  public final Provider<ReaderSource> provider;

  public ReaderModuleFactory(ProviderMethods module, Provider<ReaderSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Source lookup and module call both repeat per call.
   */
  @Override 
  public Reader get() {
    return provideReader(module, provider.get());
  }

  public static ReaderModuleFactory create(ProviderMethods module,
      Provider<ReaderSource> provider) {
    return new ReaderModuleFactory(module, provider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message.
   */
  public static Reader provideReader(ProviderMethods instance, ReaderSource provider) {
    return Preconditions.checkNotNull(instance.provideReader(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
