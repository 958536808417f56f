package app.di2;

import dagger.internal.Preconditions;

import inject.Provider;

import pushmessage.PushMessage;
import pushmessage.PushMessageProcessor;

/**
 * Yields PushMessageProcessor from FragmentModule.bindTrackingRepository with a PushMessage.
 * NotifierModuleFactory offers the same type from NotificationModule.
 */
public final class RouterModuleFactory implements dagger.internal.Factory<PushMessageProcessor> {
  public final FragmentModule module;

  public final Provider<PushMessage> provider;

  public RouterModuleFactory(FragmentModule module, Provider<PushMessage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushMessageProcessor get() {
    return provideRouter(module, provider.get());
  }

  public static RouterModuleFactory create(FragmentModule module,
      Provider<PushMessage> provider) {
    return new RouterModuleFactory(module, provider);
  }

  public static PushMessageProcessor provideRouter(FragmentModule instance, PushMessage provider) {
    // A null from bindTrackingRepository throws NullPointerException here.
    return Preconditions.checkNotNull(instance.bindTrackingRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
