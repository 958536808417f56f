/*
 * Dagger factory for the activity-level app.navigation.Navigator. Each get() takes an
 * ActivityNavigator from its provider, passes it to ActivityModule.bindNavigator, and returns the
 * result after confirming that it is not null.
 */
package app.di2;

import app.navigation.ActivityNavigator;
import app.navigation.Navigator;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesNavigatorFactory implements Factory<Navigator> {
  public final ActivityModule module;

  public final Provider<ActivityNavigator> configProvider;

  public ProvidesNavigatorFactory(ActivityModule module, Provider<ActivityNavigator> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module, configProvider.get());
  }

  public static ProvidesNavigatorFactory create(ActivityModule module,
      Provider<ActivityNavigator> configProvider) {
    return new ProvidesNavigatorFactory(module, configProvider);
  }

  public static Navigator provideNavigator(ActivityModule module, ActivityNavigator config) {
    // Parallels the dialog navigator factory but calls ActivityModule rather than ContextModule; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindNavigator(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
