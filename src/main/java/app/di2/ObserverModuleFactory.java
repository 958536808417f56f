/*
 * Supplies a Navigator by giving an ActivityNavigator to FragmentModule.bindAuthRepository.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.navigation.ActivityNavigator;
import app.navigation.Navigator;

public final class ObserverModuleFactory implements dagger.internal.Factory<Navigator> {
  public final FragmentModule module;

  public final Provider<ActivityNavigator> provider;

  public ObserverModuleFactory(FragmentModule module,
      Provider<ActivityNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Navigator get() {
    // The ActivityNavigator is fetched again on each call, and the module is called again with it.
    return provideObserver(module, provider.get());
  }

  public static ObserverModuleFactory create(FragmentModule module,
      Provider<ActivityNavigator> provider) {
    return new ObserverModuleFactory(module, provider);
  }

  /**
   * A null from bindAuthRepository throws NullPointerException with the message below, so callers
   * of get() never see null.
   */
  public static Navigator provideObserver(FragmentModule instance, ActivityNavigator provider) {
    return Preconditions.checkNotNull(instance.bindAuthRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
