/*
 * Supplies PostExcerptMapper instances through the dagger Factory interface. create hands back one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package app.mapper.post;

import dagger.internal.Factory;

public final class PostExcerptMapperFactory implements Factory<PostExcerptMapper> {
  public PostExcerptMapperFactory() {
  }

  @Override
  public PostExcerptMapper get() {
    return newInstance();
  }

  public static PostExcerptMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostExcerptMapper newInstance() {
    return new PostExcerptMapper();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PostExcerptMapperFactory INSTANCE = new PostExcerptMapperFactory();
  }
}
