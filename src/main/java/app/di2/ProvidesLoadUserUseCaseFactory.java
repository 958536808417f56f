/*
 * Binds LoadUserUseCase: each get() takes a LoadUserUseCaseImpl from its provider, passes it to
 * SessionPreferences.provideLoadUserUseCase and returns the result after a null check. Nothing
 * here caches the implementation, so its reuse across calls depends on how that provider is
 * scoped.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import telretra.auth.LoadUserUseCase;
import telretra.auth.LoadUserUseCaseImpl;

import javax.inject.Provider;

public final class ProvidesLoadUserUseCaseFactory implements Factory<LoadUserUseCase>
{
  public final SessionPreferences module;

  public final Provider<LoadUserUseCaseImpl> instanceProvider;

  public ProvidesLoadUserUseCaseFactory(SessionPreferences module,
      Provider<LoadUserUseCaseImpl> instanceProvider)
  {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public LoadUserUseCase get()
  {
    return provideLoadUserUseCase(module, instanceProvider.get());
  }

  public static ProvidesLoadUserUseCaseFactory create(SessionPreferences module,
      Provider<LoadUserUseCaseImpl> instanceProvider) {
    return new ProvidesLoadUserUseCaseFactory(module, instanceProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null.
   */
  public static LoadUserUseCase provideLoadUserUseCase(SessionPreferences instance,
      LoadUserUseCaseImpl impl)
  {
    return Preconditions.checkNotNull(instance.provideLoadUserUseCase(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
