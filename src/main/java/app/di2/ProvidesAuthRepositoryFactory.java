/*
 * Dagger factory for the AuthRepository binding. get() pulls an AuthRepositoryImpl from its
 * provider, passes it to ProviderMethods.provideAuthRepository, and returns the result after a
 * null check. No instance is kept, so each get() asks the provider again.
 */
package app.di2;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  public final ProviderMethods module;

  public final Provider<AuthRepositoryImpl> configProvider;

  public ProvidesAuthRepositoryFactory(ProviderMethods module,
      Provider<AuthRepositoryImpl> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module, configProvider.get());
  }

  public static ProvidesAuthRepositoryFactory create(ProviderMethods module,
      Provider<AuthRepositoryImpl> configProvider) {
    return new ProvidesAuthRepositoryFactory(module, configProvider);
  }

  public static AuthRepository provideAuthRepository(ProviderMethods module,
      AuthRepositoryImpl config) {
    // checkNotNull throws NullPointerException with this message if the module returns null;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(module.provideAuthRepository(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
