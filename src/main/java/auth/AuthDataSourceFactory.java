package auth;

import app.appinfo.AppInfo;
import app.auth2.UserAuthMapper;
import app.errors2.ErrorMapper;

import dagger.internal.g_2;

import ye.c_2;

/**
 * Every get() resolves all three providers again and builds a new AuthDataSourceImpl, so instances
 * are not shared by this factory.
 */
public final class AuthDataSourceFactory implements g_2<AuthDataSourceImpl> {
  public final c_2<ErrorMapper> errorMapperProvider;

  public final c_2<UserAuthMapper> userMapperProvider;

  public final c_2<AppInfo> sessionStoreProvider;

  public AuthDataSourceFactory(c_2<ErrorMapper> errorMapperProvider,
      c_2<UserAuthMapper> userMapperProvider, c_2<AppInfo> sessionStoreProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.userMapperProvider = userMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AuthDataSourceImpl get() {
    return newInstance(errorMapperProvider.get(), userMapperProvider.get(), sessionStoreProvider.get());
  }

  public static AuthDataSourceFactory create(c_2<ErrorMapper> errorMapperProvider,
      c_2<UserAuthMapper> userMapperProvider, c_2<AppInfo> sessionStoreProvider) {
    return new AuthDataSourceFactory(errorMapperProvider, userMapperProvider, sessionStoreProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers.
   */
  public static AuthDataSourceImpl newInstance(ErrorMapper errorMapper, UserAuthMapper userMapper,
      AppInfo sessionStore) {
    return new AuthDataSourceImpl(errorMapper, userMapper, sessionStore);
  }
}
