/*
 * Builds a ListItemModel from two dependencies, AppDependencies and Clock, by calling
 * FragmentModule.createNavigatorViewModel. Each get() pulls fresh values from both providers.
 */
package app.di2;

import app.time.Clock;

import dagger.internal.Preconditions;

import dependencies.AppDependencies;

import javax.inject.Provider;

import doctoronline.ListItemModel;

public final class SyncModuleFactory implements dagger.internal.Factory<ListItemModel> {
  public final FragmentModule module;

  public final Provider<AppDependencies> firstProvider;

  public final Provider<Clock> secondProvider;

  public SyncModuleFactory(FragmentModule module, Provider<AppDependencies> firstProvider,
      Provider<Clock> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ListItemModel get() {
    // Java evaluates arguments left to right, so firstProvider is queried before secondProvider,
    // and both run before the module call.
    return provideSync(module, firstProvider.get(), secondProvider.get());
  }

  public static SyncModuleFactory create(FragmentModule module,
      Provider<AppDependencies> firstProvider, Provider<Clock> secondProvider) {
    return new SyncModuleFactory(module, firstProvider, secondProvider);
  }

  /**
   * A null from createNavigatorViewModel throws NullPointerException with this message rather than
   * being returned.
   */
  public static ListItemModel provideSync(FragmentModule instance, AppDependencies appDependencies,
      Clock clock) {
    return Preconditions.checkNotNull(instance.createNavigatorViewModel(appDependencies, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
