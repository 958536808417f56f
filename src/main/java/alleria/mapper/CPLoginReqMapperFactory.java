/*
 * Dagger factory for CPLoginReqMapper; get builds a new mapper on each call.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPLoginReqMapperFactory implements Factory<CPLoginReqMapper> {
  @Override
  public CPLoginReqMapper get() {
    return newInstance();
  }

  public static CPLoginReqMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPLoginReqMapper newInstance() {
    return new CPLoginReqMapper();
  }

  /**
   * Loaded on the first create call, so the JVM builds the one shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final CPLoginReqMapperFactory INSTANCE = new CPLoginReqMapperFactory();
  }
}
