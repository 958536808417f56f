/*
 * Dagger factory that supplies the Clock binding by passing a ClockSource from its provider to
 * ActivityModule.bindClock on every get(), with a null check on the result.
 */
package app.di2;

import app.time.Clock;
import app.time.ClockSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesClockFactory implements Factory<Clock> {
  public final ActivityModule module;

  public final Provider<ClockSource> configProvider;

  public ProvidesClockFactory(ActivityModule module, Provider<ClockSource> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Clock get() {
    return provideClock(module, configProvider.get());
  }

  public static ProvidesClockFactory create(ActivityModule module,
      Provider<ClockSource> configProvider) {
    return new ProvidesClockFactory(module, configProvider);
  }

  public static Clock provideClock(ActivityModule module, ClockSource config) {
    // A null from bindClock becomes a NullPointerException that carries this message, so a null
    // Clock is never returned by this path.
    return Preconditions.checkNotNull(module.bindClock(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
