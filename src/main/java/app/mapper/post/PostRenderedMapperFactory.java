package app.mapper.post;

import dagger.internal.Factory;

public final class PostRenderedMapperFactory implements Factory<PostRenderedMapper> {
  public PostRenderedMapperFactory() {
  }

  @Override
  public PostRenderedMapper get() {
    return newInstance();
  }

  /**
   * The factory is stateless, so one shared instance is returned, but get still builds a new
   * mapper each call.
   */
  public static PostRenderedMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostRenderedMapper newInstance() {
    return new PostRenderedMapper();
  }

  private static final class InstanceHolder {
    private static final PostRenderedMapperFactory INSTANCE = new PostRenderedMapperFactory();
  }
}
