/*
 * Dagger factory for PostRepositoryImpl. Each call to get() pulls a ServiceProvider, an
 * ErrorMapper and a PostMapper from their providers and builds a new repository, with no caching
 * here. The static create wraps the three providers into a factory, while newInstance skips
 * providers and calls the constructor with ready values.
 */
package app.posts;

import app.errors2.ErrorMapper;
import app.mapper.post.PostMapper;

import dagger.internal.Factory;

import network.ServiceProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRepositoryImpl_Factory implements Factory<PostRepositoryImpl> {
  // Each provider is resolved only when get() runs, not when the factory is made.
  public final Provider<ServiceProvider> apiProvider;

  public final Provider<ErrorMapper> errorHandlerProvider;

  public final Provider<PostMapper> mapperProvider;

  public PostRepositoryImpl_Factory(Provider<ServiceProvider> apiProvider,
      Provider<ErrorMapper> errorHandlerProvider, Provider<PostMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostRepositoryImpl get() {
    return newInstance(apiProvider.get(), errorHandlerProvider.get(), mapperProvider.get());
  }

  public static PostRepositoryImpl_Factory create(Provider<ServiceProvider> apiProvider,
      Provider<ErrorMapper> errorHandlerProvider, Provider<PostMapper> mapperProvider) {
    return new PostRepositoryImpl_Factory(apiProvider, errorHandlerProvider, mapperProvider);
  }

  public static PostRepositoryImpl newInstance(ServiceProvider api, ErrorMapper errorHandler,
      PostMapper mapper) {
    return new PostRepositoryImpl(api, errorHandler, mapper);
  }
}
