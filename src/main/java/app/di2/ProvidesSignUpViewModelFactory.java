/*
 * Builds SignUpViewModel from a FragmentModule and nine providers. On every get() it resolves all
 * nine in field order and passes the values to FragmentModule.createCheckoutViewModel through the
 * static provide helper. The helper throws NullPointerException when that module method returns
 * null. Nothing here consults a ViewModelProvider or caches the model, so each get() reaches the
 * module method again, and any reuse must come from that method.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.appinfo.AppInfo;
import app.auth.AuthRepository;
import cache.Cache2;
import app.holder.Holder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import tortavia.TortaViaRepository;
import app.prefs.PreferencesStore;
import app.consultation.NorroRexRepository;
import app.signup.SignUpViewModel;
import javax.inject.Provider;

public final class ProvidesSignUpViewModelFactory implements Factory<SignUpViewModel>
{
  public final FragmentModule module;

  public final Provider<AppDependencies> dependenciesProvider;

  public final Provider<Cache2> cacheManagerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the Holder passed as the fourth argument to createCheckoutViewModel.
   */
  public final Provider<Holder> ctaActionFactoryProvider;

  public final Provider<TortaViaRepository> doctorRepositoryProvider;

  public final Provider<NorroRexRepository> consultationRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<PreferencesStore> preferencesStoreProvider;

  public final Provider<AppInfo> appInfoProvider;

  /**
   * Nine providers plus the module, all stored without being called; they are matched by order
   * rather than name, so positions here, in create and in provide must stay in step.
   */
  public ProvidesSignUpViewModelFactory(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider,
      Provider<Cache2> cacheManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<Holder> ctaActionFactoryProvider,
      Provider<TortaViaRepository> doctorRepositoryProvider,
      Provider<NorroRexRepository> consultationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AppInfo> appInfoProvider)
  {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ctaActionFactoryProvider = ctaActionFactoryProvider;
    this.doctorRepositoryProvider = doctorRepositoryProvider;
    this.consultationRepositoryProvider = consultationRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public SignUpViewModel get()
  {
    // Left-to-right evaluation fixes the order in which providers are resolved; if one throws, the
    // later ones are skipped and the module method is never reached.
    return provide(module, dependenciesProvider.get(), cacheManagerProvider.get(), authRepositoryProvider.get(), ctaActionFactoryProvider.get(), doctorRepositoryProvider.get(), consultationRepositoryProvider.get(), analyticsTrackerProvider.get(), preferencesStoreProvider.get(), appInfoProvider.get());
  }

  public static ProvidesSignUpViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider,
      Provider<Cache2> cacheManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Holder> ctaActionFactoryProvider,
      Provider<TortaViaRepository> doctorRepositoryProvider,
      Provider<NorroRexRepository> consultationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AppInfo> appInfoProvider) {
    // Copies the constructor call argument for argument; null providers are not checked, so a null
    // one only fails when get() calls it.
    return new ProvidesSignUpViewModelFactory(module, dependenciesProvider, cacheManagerProvider, authRepositoryProvider, ctaActionFactoryProvider, doctorRepositoryProvider, consultationRepositoryProvider, analyticsTrackerProvider, preferencesStoreProvider, appInfoProvider);
  }

  /**
   * Can be called with concrete values, bypassing providers; the module instance must not be null
   * because createCheckoutViewModel is invoked on it directly.
   */
  public static SignUpViewModel provide(FragmentModule instance,
      AppDependencies dependencies,
      Cache2 cacheManager,
      AuthRepository authRepository,
      Holder ctaActionFactory, TortaViaRepository doctorRepository,
      NorroRexRepository consultationRepository,
      AnalyticsTracker analyticsTracker,
      PreferencesStore preferencesStore,
      AppInfo appInfo)
  {
    return Preconditions.checkNotNull(instance.createCheckoutViewModel(dependencies, cacheManager, authRepository, ctaActionFactory, doctorRepository, consultationRepository, analyticsTracker, preferencesStore, appInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
