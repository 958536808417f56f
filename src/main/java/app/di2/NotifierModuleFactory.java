/*
 * Connects NotificationModule.provideNotifier to Dagger's Factory interface for
 * PushMessageProcessor. get() obtains a PushMessageProcessorImpl, and the static
 * provideNotifierImpl makes the module call.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import push.PushMessageProcessorImpl;
import push.PushMessageProcessor;

/**
 * Supplies PushMessageProcessor via NotificationModule.provideNotifier, which returns the
 * PushMessageProcessorImpl it gets, so PushMessageProcessorImpl must implement PushMessageProcessor.
 */
public final class NotifierModuleFactory implements dagger.internal.Factory<PushMessageProcessor> {
  public final NotificationModule module;

  /**
   * Asked once per get(); this factory caches nothing.
   */
  public final Provider<PushMessageProcessorImpl> provider;

  public NotifierModuleFactory(NotificationModule module, Provider<PushMessageProcessorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public PushMessageProcessor get() {
    return provideNotifierImpl(module, provider.get());
  }

  public static NotifierModuleFactory create(NotificationModule module,
      Provider<PushMessageProcessorImpl> provider) {
    return new NotifierModuleFactory(module, provider);
  }

  /**
   * The module returns its argument, so a null here can only come from the provider. In that case
   * checkNotNull throws NullPointerException with this message.
   */
  public static PushMessageProcessor provideNotifierImpl(NotificationModule instance,
      PushMessageProcessorImpl provider) {
    return Preconditions.checkNotNull(instance.provideNotifier(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
