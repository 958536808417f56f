/*
 * Builds the AnalyticsTracker on each get() by resolving a SettingsSource and passing it to
 * AppModule.provideAnalyticsTracker through the static helper provideCodec, which null-checks the
 * result. The module method runs again on every call, since nothing here caches.
 */
package app.di2;

import analytics.AnalyticsTracker;
import analytics.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesAnalyticsTrackerFactory implements Factory<AnalyticsTracker>
{
  public final AppModule module;

  public final Provider<SettingsSource> settingsSourceProvider;

  public ProvidesAnalyticsTrackerFactory(AppModule module, Provider<SettingsSource> settingsSourceProvider)
  {
    this.module = module;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public AnalyticsTracker get()
  {
    return provideCodec(module, settingsSourceProvider.get());
  }

  public static ProvidesAnalyticsTrackerFactory create(AppModule module,
      Provider<SettingsSource> settingsSourceProvider) {
    return new ProvidesAnalyticsTrackerFactory(module, settingsSourceProvider);
  }

  /**
   * Callable without a Factory instance; get() goes through it too, so both paths share the same
   * null check.
   */
  public static AnalyticsTracker provideCodec(AppModule instance,
      SettingsSource settingsSource)
  {
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(settingsSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
