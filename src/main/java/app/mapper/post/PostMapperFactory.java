/*
 * Assembles a PostMapper for dependency injection from four Providers, one per nested mapper. Each
 * get pulls a value from every provider and passes them to newInstance in the constructor's order:
 * title, excerpt, link, rendered. Whether those mappers are shared or new depends on the providers
 * given to create.
 */
package app.mapper.post;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMapperFactory implements Factory<PostMapper> {
  public final Provider<PostTitleMapper> titleMapperProvider;

  public final Provider<PostExcerptMapper> excerptMapperProvider;

  public final Provider<PostLinkMapper> linkMapperProvider;

  public final Provider<PostRenderedMapper> renderedMapperProvider;

  public PostMapperFactory(Provider<PostTitleMapper> titleMapperProvider,
      Provider<PostExcerptMapper> excerptMapperProvider,
      Provider<PostLinkMapper> linkMapperProvider,
      Provider<PostRenderedMapper> renderedMapperProvider) {
    this.titleMapperProvider = titleMapperProvider;
    this.excerptMapperProvider = excerptMapperProvider;
    this.linkMapperProvider = linkMapperProvider;
    this.renderedMapperProvider = renderedMapperProvider;
  }

  @Override
  public PostMapper get() {
    // The providers are queried on each call, so every PostMapper holds whatever instances the
    // providers return at that moment.
    return newInstance(titleMapperProvider.get(), excerptMapperProvider.get(), linkMapperProvider.get(), renderedMapperProvider.get());
  }

  public static PostMapperFactory create(Provider<PostTitleMapper> titleMapperProvider,
      Provider<PostExcerptMapper> excerptMapperProvider,
      Provider<PostLinkMapper> linkMapperProvider,
      Provider<PostRenderedMapper> renderedMapperProvider) {
    // A new factory is built on every call because it must carry the four providers.
    return new PostMapperFactory(titleMapperProvider, excerptMapperProvider, linkMapperProvider, renderedMapperProvider);
  }

  public static PostMapper newInstance(PostTitleMapper titleMapper, PostExcerptMapper excerptMapper,
      PostLinkMapper linkMapper, PostRenderedMapper renderedMapper) {
    return new PostMapper(titleMapper, excerptMapper, linkMapper, renderedMapper);
  }
}
