/*
 * Produces AccountProfileViewModel from a FragmentModule and eight providers, one per argument the
 * module method needs. On each get() it resolves all eight in field order and hands the values to
 * FragmentModule.createAccountViewModel through the static helper, which null-checks the result.
 * No ViewModelProvider appears here, so whether repeated calls return the same object depends on
 * that module method.
 */
package app.di2;

import account.profile.AccountProfileViewModel;
import app.appinfo.AppInfo;
import telretra.auth.LoadUserUseCase;
import telretra.auth.LogoutUseCase;
import telretra.auth.PasswordLoginUseCase;
import telretra.auth.SessionCheckUseCase;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import logging.Logger;
import javax.inject.Provider;

public final class ProvidesAccountProfileViewModelFactory implements Factory<AccountProfileViewModel>
{
  public final FragmentModule module;

  public final Provider<AppDependencies> dependenciesProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AppInfo> appInfoProvider;

  public final Provider<SessionCheckUseCase> sessionCheckUseCaseProvider;

  public final Provider<LoadUserUseCase> loadUserUseCaseProvider;

  public final Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs, and a
   * failing provider only fails at that point.
   */
  public ProvidesAccountProfileViewModelFactory(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<SessionCheckUseCase> sessionCheckUseCaseProvider,
      Provider<LoadUserUseCase> loadUserUseCaseProvider,
      Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider)
  {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appInfoProvider = appInfoProvider;
    this.sessionCheckUseCaseProvider = sessionCheckUseCaseProvider;
    this.loadUserUseCaseProvider = loadUserUseCaseProvider;
    this.passwordLoginUseCaseProvider = passwordLoginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AccountProfileViewModel get()
  {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not called and the module method is never reached.
    return createAccountViewModel(module, dependenciesProvider.get(), loggerProvider.get(), analyticsTrackerProvider.get(), appInfoProvider.get(), sessionCheckUseCaseProvider.get(), loadUserUseCaseProvider.get(), passwordLoginUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument; the nine parameters are paired with fields by
   * position, not by name, so their order must stay in step with the constructor.
   */
  public static ProvidesAccountProfileViewModelFactory create(FragmentModule module,
      Provider<AppDependencies> dependenciesProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<SessionCheckUseCase> sessionCheckUseCaseProvider,
      Provider<LoadUserUseCase> loadUserUseCaseProvider,
      Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ProvidesAccountProfileViewModelFactory(module, dependenciesProvider, loggerProvider, analyticsTrackerProvider, appInfoProvider, sessionCheckUseCaseProvider, loadUserUseCaseProvider, passwordLoginUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Forwards the eight values positionally to createAccountViewModel; a null return becomes a
   * NullPointerException carrying the message below.
   */
  public static AccountProfileViewModel createAccountViewModel(FragmentModule instance,
      AppDependencies deps, Logger logger,
      AnalyticsTracker analyticsTracker, AppInfo appInfo,
      SessionCheckUseCase sessionCheckUseCase, LoadUserUseCase loadUserUseCase,
      PasswordLoginUseCase passwordLoginUseCase, LogoutUseCase logoutUseCase)
  {
    return Preconditions.checkNotNull(instance.createAccountViewModel(deps, logger, analyticsTracker, appInfo, sessionCheckUseCase, loadUserUseCase, passwordLoginUseCase, logoutUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
