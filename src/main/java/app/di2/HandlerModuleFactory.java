/*
 * Produces a Clock by handing a ClockSource to FragmentModule.bindSessionRepository.
 */
package app.di2;

import app.time.Clock;
import app.time.ClockSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerModuleFactory implements dagger.internal.Factory<Clock> {
  public final FragmentModule module;

  public final Provider<ClockSource> provider;

  public HandlerModuleFactory(FragmentModule module, Provider<ClockSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Clock get() {
    // The ClockSource is pulled again on each get().
    return provideHandler(module, provider.get());
  }

  public static HandlerModuleFactory create(FragmentModule module,
      Provider<ClockSource> provider) {
    return new HandlerModuleFactory(module, provider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, so a null Clock fails here with
   * NullPointerException and the message below.
   */
  public static Clock provideHandler(FragmentModule instance, ClockSource provider) {
    return Preconditions.checkNotNull(instance.bindSessionRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
