/*
 * Holds a FragmentModule and five providers; each get() resolves AppDependencies, Cache2,
 * AuthRepository, TortaViaRepository and AnalyticsTracker in that order before passing them
 * positionally to the module. The static provide helper throws NullPointerException if the module
 * yields null, so get() does not return null.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import cache.Cache2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import tortavia.TortaViaRepository;
import verifyemail.VerifyEmailViewModel;
import javax.inject.Provider;

/**
 * Builds VerifyEmailViewModel through FragmentModule.createProfileViewModel. This class uses no
 * ViewModelProvider, so any retention is up to that method.
 */
public final class ProvidesProfileViewModelFactory implements Factory<VerifyEmailViewModel>
{
  public final FragmentModule module;

  public final Provider<AppDependencies> dependenciesProvider;

  public final Provider<Cache2> cacheManagerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<TortaViaRepository> doctorRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Providers are stored, not called, so dependency creation is deferred until get() and repeated
   * on each call.
   */
  public ProvidesProfileViewModelFactory(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider,
      Provider<Cache2> cacheManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TortaViaRepository> doctorRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider)
  {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.doctorRepositoryProvider = doctorRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VerifyEmailViewModel get()
  {
    // If one provider throws, the providers to its right are not called and no model is created,
    // because Java evaluates arguments left to right.
    return provide(module, dependenciesProvider.get(), cacheManagerProvider.get(), authRepositoryProvider.get(), doctorRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProvidesProfileViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider, Provider<Cache2> cacheManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TortaViaRepository> doctorRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProvidesProfileViewModelFactory(module, dependenciesProvider, cacheManagerProvider, authRepositoryProvider, doctorRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Arguments reach createProfileViewModel in the order they were resolved; a change to that
   * method's parameter list needs the same change here, in get() and in create.
   */
  public static VerifyEmailViewModel provide(FragmentModule instance,
      AppDependencies dependencies,
      Cache2 cacheManager,
      AuthRepository authRepository, TortaViaRepository doctorRepository,
      AnalyticsTracker analyticsTracker)
  {
    return Preconditions.checkNotNull(instance.createProfileViewModel(dependencies, cacheManager, authRepository, doctorRepository, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
