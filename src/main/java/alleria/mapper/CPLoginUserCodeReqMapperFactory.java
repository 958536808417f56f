/*
 * Dagger factory for CPLoginUserCodeReqMapper; create returns one shared factory, while get and
 * newInstance build a new mapper each time.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPLoginUserCodeReqMapperFactory implements Factory<CPLoginUserCodeReqMapper> {
  @Override
  public CPLoginUserCodeReqMapper get() {
    return newInstance();
  }

  public static CPLoginUserCodeReqMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPLoginUserCodeReqMapper newInstance() {
    return new CPLoginUserCodeReqMapper();
  }

  /**
   * Initialised by the JVM on the first create call only.
   */
  private static final class InstanceHolder {
    private static final CPLoginUserCodeReqMapperFactory INSTANCE = new CPLoginUserCodeReqMapperFactory();
  }
}
