package app.auth;

import auth.AuthDataSource;

import dagger.internal.Factory;

import ye.c_2;

/**
 * Injection factory. Each get() call builds a new AuthRepositoryImpl from the data source the
 * provider returns.
 */
public final class AuthRepositoryImplFactory implements Factory<AuthRepositoryImpl> {
  public final c_2<AuthDataSource> remoteProvider;

  public AuthRepositoryImplFactory(c_2<AuthDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static AuthRepositoryImplFactory create(c_2<AuthDataSource> remoteProvider) {
    return new AuthRepositoryImplFactory(remoteProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthDataSource remot) {
    return new AuthRepositoryImpl(remot);
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(remoteProvider.get());
  }
}
