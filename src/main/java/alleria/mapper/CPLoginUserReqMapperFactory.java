/*
 * Dagger factory for CPLoginUserReqMapper: create gives one shared factory, and each get gives a
 * new mapper.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPLoginUserReqMapperFactory implements Factory<CPLoginUserReqMapper> {
  @Override
  public CPLoginUserReqMapper get() {
    return newInstance();
  }

  public static CPLoginUserReqMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPLoginUserReqMapper newInstance() {
    return new CPLoginUserReqMapper();
  }

  /**
   * Loaded on the first create call, so INSTANCE is built only once.
   */
  private static final class InstanceHolder {
    private static final CPLoginUserReqMapperFactory INSTANCE = new CPLoginUserReqMapperFactory();
  }
}
