/*
 * Exposes AppModule.provideCache as an AppInfo factory. get() takes an AndroidAppInfo from the
 * provider, and the static provideCacheStore passes it through the module with a null check.
 */
package app.di2;

import app.appinfo.AndroidAppInfo;
import app.appinfo.AppInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModuleFactory implements dagger.internal.Factory<AppInfo> {
  public final AppModule module;

  public final Provider<AndroidAppInfo> provider;

  public CacheModuleFactory(AppModule module, Provider<AndroidAppInfo> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public AppInfo get() {
    return provideCacheStore(module, provider.get());
  }

  public static CacheModuleFactory create(AppModule module,
      Provider<AndroidAppInfo> provider) {
    return new CacheModuleFactory(module, provider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message shown, instead of
   * an injected null.
   */
  public static AppInfo provideCacheStore(AppModule instance, AndroidAppInfo provider) {
    return Preconditions.checkNotNull(instance.provideCache(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
