/*
 * Returns NotificationModule's Context, which is the Service the module was built with; no
 * provider is needed because provideContext takes no arguments.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ServiceContextFactory implements dagger.internal.Factory<Context> {
  public final NotificationModule module;

  public ServiceContextFactory(NotificationModule module) {
    this.module = module;
  }

  @Override 
  public Context get() {
    return provideServiceContext(module);
  }

  public static ServiceContextFactory create(NotificationModule module) {
    return new ServiceContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module was built with a null Service.
   */
  public static Context provideServiceContext(NotificationModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
