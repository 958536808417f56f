/*
 * Builds PostLinkMapper for dependency injection. The factory keeps a Provider for the href
 * mapper, asks it for an instance on every get, and passes that instance to newInstance, which
 * calls the constructor.
 */
package app.mapper.post;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLinkMapperFactory implements Factory<PostLinkMapper> {
  public final Provider<PostLinkHrefMapper> linkHrefMapperProvider;

  public PostLinkMapperFactory(Provider<PostLinkHrefMapper> linkHrefMapperProvider) {
    this.linkHrefMapperProvider = linkHrefMapperProvider;
  }

  @Override
  public PostLinkMapper get() {
    return newInstance(linkHrefMapperProvider.get());
  }

  /**
   * Unlike the argument-free mapper factories, this returns a new factory on each call because it
   * must carry the provider.
   */
  public static PostLinkMapperFactory create(Provider<PostLinkHrefMapper> linkHrefMapperProvider) {
    return new PostLinkMapperFactory(linkHrefMapperProvider);
  }

  public static PostLinkMapper newInstance(PostLinkHrefMapper linkHrefMapper) {
    return new PostLinkMapper(linkHrefMapper);
  }
}
