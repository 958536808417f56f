/*
 * Binds five session use-case interfaces to implementations. Each provider takes the
 * implementation Dagger supplies and returns it unchanged, typed as the interface, so consumers
 * depend only on the interface.
 */
package app.di2;

import telretra.auth.EmailLoginUseCase;
import telretra.auth.EmailLoginUseCaseImpl;
import telretra.auth.LoadSessionUserUseCaseImpl;
import telretra.auth.LoadUserUseCase;
import telretra.auth.LoadUserUseCaseImpl;
import telretra.auth.LogoutUseCase;
import telretra.auth.LogoutUseCaseImpl;
import telretra.auth.PasswordLoginUseCase;
import telretra.auth.PasswordLoginUseCaseImpl;
import telretra.auth.SessionCheckUseCase;

/**
 * The session use cases of the fragment component; each bind returns its argument as the use
 * case's interface.
 */
@dagger.Module
public class SessionPreferences {

  @dagger.Provides
  public SessionCheckUseCase provideSessionCheckUseCase(LoadSessionUserUseCaseImpl useCase) {
    return useCase;
  }

  @dagger.Provides
  public EmailLoginUseCase provideEmailLoginUseCase(EmailLoginUseCaseImpl useCase) {
    return useCase;
  }

  @dagger.Provides
  public PasswordLoginUseCase providePasswordLoginUseCase(PasswordLoginUseCaseImpl useCase) {
    return useCase;
  }

  @dagger.Provides
  public LoadUserUseCase provideLoadUserUseCase(LoadUserUseCaseImpl useCase) {
    return useCase;
  }

  @dagger.Provides
  public LogoutUseCase provideLogoutUseCase(LogoutUseCaseImpl useCase) {
    return useCase;
  }
}
