package app.mapper.post;

import dagger.internal.Factory;

public final class PostTitleMapperFactory implements Factory<PostTitleMapper> {
  public PostTitleMapperFactory() {
  }

  @Override
  public PostTitleMapper get() {
    return newInstance();
  }

  /**
   * The factory is stateless, so one shared instance is returned, but get still builds a new
   * mapper each call.
   */
  public static PostTitleMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostTitleMapper newInstance() {
    return new PostTitleMapper();
  }

  private static final class InstanceHolder {
    private static final PostTitleMapperFactory INSTANCE = new PostTitleMapperFactory();
  }
}
