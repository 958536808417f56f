package app.posts;

import app.errors2.ErrorMapper;
import app.mapper.post.PostMapper;

import dagger.internal.Factory;

import network.ServiceProvider;

import ye.c_2;

/**
 * Each get() call reads all three providers again and builds a new PostRepositoryImpl; nothing is
 * cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRepositoryImpl_Factory implements Factory<PostRepositoryImpl> {
  public final c_2<ServiceProvider> apiProvider;

  public final c_2<ErrorMapper> errorHandlerProvider;

  public final c_2<PostMapper> mapperProvider;

  public PostRepositoryImpl_Factory(c_2<ServiceProvider> apiProvider,
      c_2<ErrorMapper> errorHandlerProvider, c_2<PostMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostRepositoryImpl get() {
    return newInstance(apiProvider.get(), errorHandlerProvider.get(), mapperProvider.get());
  }

  public static PostRepositoryImpl_Factory create(c_2<ServiceProvider> apiProvider,
      c_2<ErrorMapper> errorHandlerProvider, c_2<PostMapper> mapperProvider) {
    return new PostRepositoryImpl_Factory(apiProvider, errorHandlerProvider, mapperProvider);
  }

  // Builds directly from dependencies that are already resolved, without touching the providers.
  public static PostRepositoryImpl newInstance(ServiceProvider api, ErrorMapper errorHandler,
      PostMapper mapper) {
    return new PostRepositoryImpl(api, errorHandler, mapper);
  }
}
