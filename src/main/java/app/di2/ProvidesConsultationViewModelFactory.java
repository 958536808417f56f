/*
 * Routes ConsultationViewModel requests to ActivityModule.provideConsultationViewModel, resolving
 * AppDependencies, Cache2 and AuthRepository from providers on each get(). That module method asks
 * ViewModelProvider for the model on the module's activity. Repeated get() calls within one
 * activity store therefore return the stored instance, and dependencies resolved after the first
 * call are fetched but not used.
 */
package app.di2;

import consultation.ConsultationViewModel;

import app.auth.AuthRepository;
import cache.Cache2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import javax.inject.Provider;

public final class ProvidesConsultationViewModelFactory implements Factory<ConsultationViewModel>
{
  public final ActivityModule module;

  public final Provider<AppDependencies> depsProvider;

  public final Provider<Cache2> cacheProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public ProvidesConsultationViewModelFactory(ActivityModule module, Provider<AppDependencies> depsProvider,
      Provider<Cache2> cacheProvider,
      Provider<AuthRepository> authRepositoryProvider)
  {
    this.module = module;
    this.depsProvider = depsProvider;
    this.cacheProvider = cacheProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ConsultationViewModel get()
  {
    return provideConsultationViewModel(module, depsProvider.get(), cacheProvider.get(), authRepositoryProvider.get());
  }

  public static ProvidesConsultationViewModelFactory create(ActivityModule module,
      Provider<AppDependencies> depsProvider,
      Provider<Cache2> cacheProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProvidesConsultationViewModelFactory(module, depsProvider, cacheProvider, authRepositoryProvider);
  }

  /**
   * Calls the module's instance method rather than the static createConsultationViewModel, so the
   * stored-model path is the one taken.
   */
  public static ConsultationViewModel provideConsultationViewModel(ActivityModule instance,
      AppDependencies deps, Cache2 cacheManager,
      AuthRepository authRepository)
  {
    return Preconditions.checkNotNull(instance.provideConsultationViewModel(deps, cacheManager, authRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
