/*
 * Factory for AuthDataSource. get() fetches an AuthDataSourceImpl, and the static provideStore
 * passes it to AppModule.provideStore with a null check.
 */
package app.di2;

import auth.AuthDataSource;
import auth.AuthDataSourceImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModuleFactory implements dagger.internal.Factory<AuthDataSource> {
  public final AppModule module;

  public final Provider<AuthDataSourceImpl> provider;

  public StoreModuleFactory(AppModule module, Provider<AuthDataSourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public AuthDataSource get() {
    return provideStore(module, provider.get());
  }

  public static StoreModuleFactory create(AppModule module,
      Provider<AuthDataSourceImpl> provider) {
    return new StoreModuleFactory(module, provider);
  }

  /**
   * AppModule.provideStore returns its argument, so the result is the fetched AuthDataSourceImpl;
   * if that is null, this throws NullPointerException.
   */
  public static AuthDataSource provideStore(AppModule instance, AuthDataSourceImpl provider) {
    return Preconditions.checkNotNull(instance.provideStore(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
