/*
 * Turns FragmentModule.bindNorrorexPushHandler into a PushHandler source. Each get() pulls a
 * NorrorexPushHandler from its provider and routes it through the static provideConverter.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.norrorex.NorrorexPushHandler;
import app.norrorex.PushHandler;

/**
 * Yields a PushHandler from FragmentModule.bindPushHandler, fed a NorrorexPushHandler.
 * ShareModuleFactory produces a PushHandler from a NoOpPushHandler instead.
 */
public final class ConverterModuleFactory implements dagger.internal.Factory<PushHandler> {
  public final FragmentModule module;

  /**
   * Queried on every get(), so whether handlers are shared is decided by this provider, not by
   * this factory.
   */
  public final Provider<NorrorexPushHandler> provider;

  public ConverterModuleFactory(FragmentModule module,
      Provider<NorrorexPushHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushHandler get() {
    return provideConverter(module, provider.get());
  }

  public static ConverterModuleFactory create(FragmentModule module,
      Provider<NorrorexPushHandler> provider) {
    return new ConverterModuleFactory(module, provider);
  }

  /**
   * The module method called is bindNorrorexPushHandler; a null return stops here with
   * NullPointerException rather than being injected.
   */
  public static PushHandler provideConverter(FragmentModule instance, NorrorexPushHandler provider) {
    return Preconditions.checkNotNull(instance.bindNorrorexPushHandler(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
