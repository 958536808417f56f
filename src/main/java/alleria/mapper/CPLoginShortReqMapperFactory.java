/*
 * Dagger factory that hands out one shared factory instance but builds a new CPLoginShortReqMapper
 * on each get.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPLoginShortReqMapperFactory implements Factory<CPLoginShortReqMapper> {
  @Override
  public CPLoginShortReqMapper get() {
    return newInstance();
  }

  public static CPLoginShortReqMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPLoginShortReqMapper newInstance() {
    return new CPLoginShortReqMapper();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final CPLoginShortReqMapperFactory INSTANCE = new CPLoginShortReqMapperFactory();
  }
}
