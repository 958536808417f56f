/*
 * Dagger factory for AuthRepositoryImpl. get builds a new repository on every call from whatever
 * AuthDataSource the provider returns at that moment. newInstance builds one from a data source
 * passed in directly.
 */
package app.auth;

import auth.AuthDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImplFactory implements Factory<AuthRepositoryImpl> {
  public final Provider<AuthDataSource> remoteProvider;

  public AuthRepositoryImplFactory(Provider<AuthDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static AuthRepositoryImplFactory create(Provider<AuthDataSource> remoteProvider) {
    return new AuthRepositoryImplFactory(remoteProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthDataSource remot) {
    return new AuthRepositoryImpl(remot);
  }

  @Override
  public AuthRepositoryImpl get() {
    // Nothing is cached here, so each call asks the provider again.
    return newInstance(remoteProvider.get());
  }
}
