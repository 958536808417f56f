/*
 * Wraps NotificationModule's provider method for the Norrorex handler in a Factory, so wiring can
 * request a PushHandler without calling the module directly. get() and the static provideBuilder
 * share one path.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.norrorex.NorrorexPushHandler;
import app.norrorex.PushHandler;

/**
 * Supplies a PushHandler from NotificationModule by calling provideNorrorexNotificationBuilder with
 * a handler taken on each get().
 */
public final class BuilderModuleFactory implements dagger.internal.Factory<PushHandler> {
  public final NotificationModule module;

  /**
   * Its get() runs once for each call to this factory's get().
   */
  public final Provider<NorrorexPushHandler> provider;

  public BuilderModuleFactory(NotificationModule module,
      Provider<NorrorexPushHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public PushHandler get() {
    return provideBuilder(module, provider.get());
  }

  public static BuilderModuleFactory create(NotificationModule module,
      Provider<NorrorexPushHandler> provider) {
    return new BuilderModuleFactory(module, provider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so a null
   * handler never reaches the injection site.
   */
  public static PushHandler provideBuilder(NotificationModule instance,
      NorrorexPushHandler provider) {
    return Preconditions.checkNotNull(instance.provideNorrorexNotificationBuilder(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
