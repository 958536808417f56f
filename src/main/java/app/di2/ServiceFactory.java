/*
 * Supplies PasswordLoginUseCase for Dagger by resolving PasswordLoginUseCaseImpl through
 * dependencyProvider and passing it to SessionPreferences.providePasswordLoginUseCase; the result
 * reaches FragmentModule.createAccountViewModel as passwordLoginUseCase.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telretra.auth.PasswordLoginUseCaseImpl;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<telretra.auth.PasswordLoginUseCase> {
  public final SessionPreferences module;

  public final Provider<PasswordLoginUseCaseImpl> dependencyProvider;

  public ServiceFactory(SessionPreferences module,
      Provider<PasswordLoginUseCaseImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public telretra.auth.PasswordLoginUseCase get() {
    // Queries the provider on each call and holds no result between calls.
    return provideService(module, dependencyProvider.get());
  }

  public static ServiceFactory create(SessionPreferences module,
      Provider<PasswordLoginUseCaseImpl> dependencyProvider) {
    return new ServiceFactory(module, dependencyProvider);
  }

  public static telretra.auth.PasswordLoginUseCase provideService(SessionPreferences instance,
      PasswordLoginUseCaseImpl dependency) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePasswordLoginUseCase(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
