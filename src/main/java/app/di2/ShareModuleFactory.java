/*
 * Yields a PushHandler through FragmentModule.bindAppNotifier, feeding it a NoOpPushHandler drawn
 * from the provider on each get().
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;

/**
 * Yields a PushHandler from FragmentModule.bindNoOpPushHandler, fed a NoOpPushHandler.
 * ConverterModuleFactory yields the same type from a NorrorexPushHandler.
 */
public final class ShareModuleFactory implements dagger.internal.Factory<PushHandler> {
  public final FragmentModule module;

  public final Provider<NoOpPushHandler> provider;

  public ShareModuleFactory(FragmentModule module, Provider<NoOpPushHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushHandler get() {
    return provideShare(module, provider.get());
  }

  public static ShareModuleFactory create(FragmentModule module,
      Provider<NoOpPushHandler> provider) {
    return new ShareModuleFactory(module, provider);
  }

  /**
   * The module method called is bindAppNotifier; a null result throws NullPointerException with
   * the message below instead of being injected.
   */
  public static PushHandler provideShare(FragmentModule instance, NoOpPushHandler provider) {
    return Preconditions.checkNotNull(instance.bindAppNotifier(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
