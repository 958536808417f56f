/*
 * Supplies PostLinkHrefMapper instances through the dagger Factory interface. create hands back
 * one shared factory, while get and newInstance build a new mapper on every call.
 */
package app.mapper.post;

import dagger.internal.Factory;

public final class PostLinkHrefMapperFactory implements Factory<PostLinkHrefMapper> {
  public PostLinkHrefMapperFactory() {
  }

  @Override
  public PostLinkHrefMapper get() {
    return newInstance();
  }

  public static PostLinkHrefMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostLinkHrefMapper newInstance() {
    return new PostLinkHrefMapper();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PostLinkHrefMapperFactory INSTANCE = new PostLinkHrefMapperFactory();
  }
}
