/*
 * Dagger-style provider for AuthDataSourceImpl. Each get() call pulls one ErrorMapper,
 * UserAuthMapper and AppInfo from the stored providers and passes them to newInstance, so every
 * call constructs a fresh data source.
 */
package auth;

import app.appinfo.AppInfo;
import app.auth2.UserAuthMapper;
import app.errors2.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSourceFactory implements Factory<AuthDataSourceImpl> {
  public final Provider<ErrorMapper> errorMapperProvider;

  public final Provider<UserAuthMapper> userMapperProvider;

  public final Provider<AppInfo> sessionStoreProvider;

  public AuthDataSourceFactory(Provider<ErrorMapper> errorMapperProvider,
      Provider<UserAuthMapper> userMapperProvider, Provider<AppInfo> sessionStoreProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.userMapperProvider = userMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AuthDataSourceImpl get() {
    // Providers are resolved in constructor-parameter order, and the AppInfo provider supplies the
    // sessionStore argument.
    return newInstance(errorMapperProvider.get(), userMapperProvider.get(), sessionStoreProvider.get());
  }

  public static AuthDataSourceFactory create(Provider<ErrorMapper> errorMapperProvider,
      Provider<UserAuthMapper> userMapperProvider, Provider<AppInfo> sessionStoreProvider) {
    return new AuthDataSourceFactory(errorMapperProvider, userMapperProvider, sessionStoreProvider);
  }

  /**
   * Builds the data source from dependencies that are already resolved, skipping the providers
   * entirely.
   */
  public static AuthDataSourceImpl newInstance(ErrorMapper errorMapper, UserAuthMapper userMapper,
      AppInfo sessionStore) {
    return new AuthDataSourceImpl(errorMapper, userMapper, sessionStore);
  }
}
