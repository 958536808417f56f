package app.di2;

import dagger.internal.Preconditions;

import inject.Provider;

import pushmessage.PushMessage;
import pushmessage.PushMessageProcessor;

/**
 * Supplies PushMessageProcessor via NotificationModule.provideNotifier, which returns the
 * PushMessage it gets, so PushMessage must implement PushMessageProcessor.
 */
public final class NotifierModuleFactory implements dagger.internal.Factory<PushMessageProcessor> {
  public final NotificationModule module;

  public final Provider<PushMessage> provider;

  public NotifierModuleFactory(NotificationModule module, Provider<PushMessage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public PushMessageProcessor get() {
    // Each get() takes a new value from the provider. This class keeps nothing.
    return provideNotifierImpl(module, provider.get());
  }

  public static NotifierModuleFactory create(NotificationModule module,
      Provider<PushMessage> provider) {
    return new NotifierModuleFactory(module, provider);
  }

  public static PushMessageProcessor provideNotifierImpl(NotificationModule instance,
      PushMessage provider) {
    return Preconditions.checkNotNull(instance.provideNotifier(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
