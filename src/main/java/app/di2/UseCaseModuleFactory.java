/*
 * Assembles a LoginPresenter from seven dependencies through ActivityModule.provideLoginPresenter.
 * Each dependency has its own provider field. get() queries all seven and hands the results, in
 * declaration order, to the static provideUseCases, which calls the module and rejects a null. No
 * presenter is kept between calls, so every get() yields whatever the module builds from freshly
 * fetched values.
 */
package app.di2;

import analytics.AnalyticsTracker;

import chat.norrorex.ChatService;

import dagger.internal.Preconditions;

import dependencies.AppDependencies;

import tortavia.TortaViaRepository;

import api.EmailService;

import javax.inject.Provider;

import app.login.presenter.LoginPresenter;

import app.navigation.Navigator;

import app.prefs.PreferencesStore;

public final class UseCaseModuleFactory implements dagger.internal.Factory<LoginPresenter> {
  public final ActivityModule module;

  /**
   * The seven provider fields are numbered by parameter position: AppDependencies first, then
   * Navigator, EmailService, TortaViaRepository, AnalyticsTracker, PreferencesStore and
   * ChatService.
   */
  public final Provider<AppDependencies> firstProvider;

  public final Provider<Navigator> secondProvider;

  public final Provider<EmailService> thirdProvider;

  public final Provider<TortaViaRepository> fourthProvider;

  public final Provider<AnalyticsTracker> fifthProvider;

  public final Provider<PreferencesStore> sixthProvider;

  public final Provider<ChatService> seventhProvider;

  /**
   * The constructor and create take the providers in the same order as provideUseCases takes its
   * values. All seven Provider types differ, so passing two in swapped positions fails to compile.
   */
  public UseCaseModuleFactory(ActivityModule module, Provider<AppDependencies> firstProvider,
      Provider<Navigator> secondProvider, Provider<EmailService> thirdProvider,
      Provider<TortaViaRepository> fourthProvider, Provider<AnalyticsTracker> fifthProvider,
      Provider<PreferencesStore> sixthProvider, Provider<ChatService> seventhProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried first through seventh,
    // and an exception from one stops the later ones from being asked.
    return provideUseCases(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }

  public static UseCaseModuleFactory create(ActivityModule module,
      Provider<AppDependencies> firstProvider, Provider<Navigator> secondProvider,
      Provider<EmailService> thirdProvider, Provider<TortaViaRepository> fourthProvider,
      Provider<AnalyticsTracker> fifthProvider, Provider<PreferencesStore> sixthProvider,
      Provider<ChatService> seventhProvider) {
    return new UseCaseModuleFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  public static LoginPresenter provideUseCases(ActivityModule instance, AppDependencies appDependencies,
      Navigator navigator, EmailService emailService, TortaViaRepository tortaViaRepository,
      AnalyticsTracker analyticsTracker, PreferencesStore preferencesStore, ChatService chatService) {
    // Non-null is enforced here: a null presenter throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(appDependencies, navigator, emailService, tortaViaRepository, analyticsTracker, preferencesStore, chatService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
