/*
 * Dagger factory for DocTvTokenProvider. It keeps one Provider per constructor argument and builds
 * a new instance on each get. create wraps the constructor, and newInstance lets code build a
 * provider from ready objects without going through the Providers.
 */
package tortavia.token;

import android.content.Context;

import app.errorhandling.ApiErrorHandler;
import tortavia.mapper.TokenMapper;

import dagger.internal.Factory;

import network.ServiceProvider;

import javax.inject.Provider;

public final class DocTvTokenProviderFactory implements Factory<DocTvTokenProvider> {
  /**
   * The four Provider fields are resolved only inside get, not when the factory is constructed.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ServiceProvider> retrofitProviderProvider;

  public final Provider<TokenMapper> tokenMapperProvider;

  public final Provider<ApiErrorHandler> errorHandlerProvider;

  public DocTvTokenProviderFactory(Provider<Context> contextProvider,
      Provider<ServiceProvider> retrofitProviderProvider,
      Provider<TokenMapper> tokenMapperProvider, Provider<ApiErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProviderProvider = retrofitProviderProvider;
    this.tokenMapperProvider = tokenMapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static DocTvTokenProviderFactory create(Provider<Context> contextProvider,
      Provider<ServiceProvider> retrofitProviderProvider,
      Provider<TokenMapper> tokenMapperProvider, Provider<ApiErrorHandler> errorHandlerProvider) {
    return new DocTvTokenProviderFactory(contextProvider, retrofitProviderProvider, tokenMapperProvider, errorHandlerProvider);
  }

  /**
   * Bypasses the Providers entirely; each argument is passed unchanged to the DocTvTokenProvider
   * constructor.
   */
  public static DocTvTokenProvider newInstance(Context context, ServiceProvider retrofitProvider,
      TokenMapper tokenMapper, ApiErrorHandler errorHandler) {
    return new DocTvTokenProvider(context, retrofitProvider, tokenMapper, errorHandler);
  }

  @Override
  public DocTvTokenProvider get() {
    // Each call asks all four Providers for their current values and returns a new
    // DocTvTokenProvider, so nothing is shared between calls unless a Provider returns the same
    // object.
    return newInstance(contextProvider.get(), retrofitProviderProvider.get(), tokenMapperProvider.get(), errorHandlerProvider.get());
  }
}
