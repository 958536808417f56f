/*
 * Binds LogoutUseCase the same way the LoadUserUseCase factory works: get() resolves a
 * LogoutUseCaseImpl, hands it to SessionPreferences.provideLogoutUseCase and returns the result
 * after a null check. The SessionPreferences instance given at creation serves every call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telretra.auth.LogoutUseCase;
import telretra.auth.LogoutUseCaseImpl;

import javax.inject.Provider;

public final class ProvidesLogoutUseCaseFactory implements Factory<LogoutUseCase>
{
  public final SessionPreferences module;

  public final Provider<LogoutUseCaseImpl> instanceProvider;

  public ProvidesLogoutUseCaseFactory(SessionPreferences module,
      Provider<LogoutUseCaseImpl> instanceProvider)
  {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LogoutUseCase get()
  {
    return provideLogoutUseCase(module, instanceProvider.get());
  }

  public static ProvidesLogoutUseCaseFactory create(SessionPreferences module,
      Provider<LogoutUseCaseImpl> instanceProvider) {
    return new ProvidesLogoutUseCaseFactory(module, instanceProvider);
  }

  /**
   * A null return from provideLogoutUseCase becomes a NullPointerException with the message below
   * rather than a null binding.
   */
  public static LogoutUseCase provideLogoutUseCase(SessionPreferences instance,
      LogoutUseCaseImpl impl)
  {
    return Preconditions.checkNotNull(instance.provideLogoutUseCase(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
