/*
 * Produces PushMessageProcessor through FragmentModule.bindTrackingRepository, passing a
 * PushMessageProcessorImpl taken from its provider on every get().
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import push.PushMessageProcessorImpl;
import push.PushMessageProcessor;

/**
 * Yields PushMessageProcessor from FragmentModule.bindTrackingRepository with a PushMessageProcessorImpl.
 * NotifierModuleFactory offers the same type from NotificationModule.
 */
public final class RouterModuleFactory implements dagger.internal.Factory<PushMessageProcessor> {
  public final FragmentModule module;

  /**
   * Supplies the implementation handed to the module; this factory stores none of its results.
   */
  public final Provider<PushMessageProcessorImpl> provider;

  public RouterModuleFactory(FragmentModule module, Provider<PushMessageProcessorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushMessageProcessor get() {
    return provideRouter(module, provider.get());
  }

  public static RouterModuleFactory create(FragmentModule module,
      Provider<PushMessageProcessorImpl> provider) {
    return new RouterModuleFactory(module, provider);
  }

  /**
   * Calls bindTrackingRepository on the given module; the result must be non-null, or checkNotNull
   * throws NullPointerException with this message.
   */
  public static PushMessageProcessor provideRouter(FragmentModule instance, PushMessageProcessorImpl provider) {
    return Preconditions.checkNotNull(instance.bindTrackingRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
