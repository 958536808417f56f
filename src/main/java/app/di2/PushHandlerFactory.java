/*
 * A Dagger factory whose get() pulls a NoOpPushHandler from its provider and passes it to
 * NotificationModule.provideNoOpNotificationBuilder, returning the result as the PushHandler.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;

/**
 * Supplies a PushHandler from NotificationModule by calling provideNoOpNotificationBuilder with a
 * handler taken on each get().
 */
public final class PushHandlerFactory implements dagger.internal.Factory<PushHandler> {
  public final NotificationModule module;

  public final Provider<NoOpPushHandler> provider;

  public PushHandlerFactory(NotificationModule module, Provider<NoOpPushHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushHandler get() {
    return providePushHandler(module, provider.get());
  }

  public static PushHandlerFactory create(NotificationModule module, Provider<NoOpPushHandler> provider) {
    return new PushHandlerFactory(module, provider);
  }

  public static PushHandler providePushHandler(NotificationModule instance, NoOpPushHandler provider) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideNoOpNotificationBuilder(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
