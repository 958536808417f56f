/*
 * Dagger factory for CPLoginUserMapper; get builds a fresh mapper on every call.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPLoginUserMapperFactory implements Factory<CPLoginUserMapper> {
  @Override
  public CPLoginUserMapper get() {
    return newInstance();
  }

  public static CPLoginUserMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPLoginUserMapper newInstance() {
    return new CPLoginUserMapper();
  }

  /**
   * The one factory instance is created lazily, when create first loads this holder.
   */
  private static final class InstanceHolder {
    private static final CPLoginUserMapperFactory INSTANCE = new CPLoginUserMapperFactory();
  }
}
