/*
 * Dagger factory for the dialog's Navigator binding. Each get() obtains an ActivityNavigator from
 * its provider, passes it through ContextModule.provideNavigator, which returns it unchanged as a
 * Navigator, and then null-checks it.
 */
package app.di2;

import app.navigation.ActivityNavigator;
import app.navigation.Navigator;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogNavigatorFactory implements Factory<Navigator> {
  public final ContextModule module;

  public final Provider<ActivityNavigator> configProvider;

  public ProvidesDialogNavigatorFactory(ContextModule module, Provider<ActivityNavigator> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module, configProvider.get());
  }

  public static ProvidesDialogNavigatorFactory create(ContextModule module,
      Provider<ActivityNavigator> configProvider) {
    return new ProvidesDialogNavigatorFactory(module, configProvider);
  }

  public static Navigator provideNavigator(ContextModule module, ActivityNavigator config) {
    // Static path for callers that already have the module and an ActivityNavigator; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNavigator(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
