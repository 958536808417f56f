/*
 * Sends PostViewModel requests to ActivityModule.providePostViewModel with an AppDependencies and
 * a Logger fetched on each call. That module method takes the model from ViewModelProvider on the
 * module's activity. The first get() in an activity store therefore decides which dependencies the
 * stored model holds, and later calls return that same instance.
 */
package app.di2;

import post.PostViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import logging.Logger;
import javax.inject.Provider;

public final class ProvidesPostViewModelFactory implements Factory<PostViewModel>
{
  public final ActivityModule module;

  public final Provider<AppDependencies> depsProvider;

  public final Provider<Logger> loggerProvider;

  public ProvidesPostViewModelFactory(ActivityModule module, Provider<AppDependencies> depsProvider,
      Provider<Logger> loggerProvider)
  {
    this.module = module;
    this.depsProvider = depsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PostViewModel get()
  {
    return providePostViewModel(module, depsProvider.get(), loggerProvider.get());
  }

  public static ProvidesPostViewModelFactory create(ActivityModule module,
      Provider<AppDependencies> depsProvider,
      Provider<Logger> loggerProvider) {
    return new ProvidesPostViewModelFactory(module, depsProvider, loggerProvider);
  }

  /**
   * A null module throws NullPointerException at the call itself, before the null check on the
   * result is reached.
   */
  public static PostViewModel providePostViewModel(ActivityModule instance, AppDependencies deps,
      Logger logger)
  {
    return Preconditions.checkNotNull(instance.providePostViewModel(deps, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
