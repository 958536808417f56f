/*
 * Dagger factory that, on each get(), takes an AppDependencies and a Clock from their Providers
 * and passes them to the module. It returns the SubscriptionWebPresenter only if it is not null.
 * Nothing is stored between calls beyond the module and the two providers.
 */
package app.di2;

import dependencies.AppDependencies;
import app.subscription.SubscriptionWebPresenter;
import app.time.Clock;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SubscriptionWebPresenter via FragmentModule.createDraftViewModel from two dependencies.
 */
public final class ProvidesSubscriptionWebPresenterFactory implements Factory<SubscriptionWebPresenter> {
  public final FragmentModule module;

  /**
   * Holds the AppDependencies; loggerProvider below holds the Clock.
   */
  public final Provider<AppDependencies> settingsProvider;

  public final Provider<Clock> loggerProvider;

  public ProvidesSubscriptionWebPresenterFactory(FragmentModule module, Provider<AppDependencies> settingsProvider,
      Provider<Clock> loggerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SubscriptionWebPresenter get() {
    // The AppDependencies lookup runs before the Clock lookup; if it throws, the Clock is never
    // fetched.
    return provideSubscriptionWebPresenter(module, settingsProvider.get(), loggerProvider.get());
  }

  public static ProvidesSubscriptionWebPresenterFactory create(FragmentModule module,
      Provider<AppDependencies> settingsProvider, Provider<Clock> loggerProvider) {
    return new ProvidesSubscriptionWebPresenterFactory(module, settingsProvider, loggerProvider);
  }

  public static SubscriptionWebPresenter provideSubscriptionWebPresenter(FragmentModule module, AppDependencies settings,
      Clock logger) {
    // A null presenter from createDraftViewModel throws NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.createDraftViewModel(settings, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
