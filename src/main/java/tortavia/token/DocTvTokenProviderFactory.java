package tortavia.token;

import android.content.Context;

import app.errorhandling.ApiErrorHandler;
import tortavia.mapper.TokenMapper;

import dagger.internal.Factory;

import network.ServiceProvider;

import ye.c_2;

/**
 * Injection factory. Each get() call builds a new DocTvTokenProvider and calls get() on all four
 * providers at that moment.
 */
public final class DocTvTokenProviderFactory implements Factory<DocTvTokenProvider> {
  public final c_2<Context> contextProvider;

  public final c_2<ServiceProvider> retrofitProviderProvider;

  public final c_2<TokenMapper> tokenMapperProvider;

  public final c_2<ApiErrorHandler> errorHandlerProvider;

  public DocTvTokenProviderFactory(c_2<Context> contextProvider,
      c_2<ServiceProvider> retrofitProviderProvider,
      c_2<TokenMapper> tokenMapperProvider, c_2<ApiErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProviderProvider = retrofitProviderProvider;
    this.tokenMapperProvider = tokenMapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static DocTvTokenProviderFactory create(c_2<Context> contextProvider,
      c_2<ServiceProvider> retrofitProviderProvider,
      c_2<TokenMapper> tokenMapperProvider, c_2<ApiErrorHandler> errorHandlerProvider) {
    return new DocTvTokenProviderFactory(contextProvider, retrofitProviderProvider, tokenMapperProvider, errorHandlerProvider);
  }

  /**
   * Builds a provider from concrete dependencies without going through the providers.
   */
  public static DocTvTokenProvider newInstance(Context context, ServiceProvider retrofitProvider,
      TokenMapper tokenMapper, ApiErrorHandler errorHandler) {
    return new DocTvTokenProvider(context, retrofitProvider, tokenMapper, errorHandler);
  }

  @Override
  public DocTvTokenProvider get() {
    return newInstance(contextProvider.get(), retrofitProviderProvider.get(), tokenMapperProvider.get(), errorHandlerProvider.get());
  }
}
