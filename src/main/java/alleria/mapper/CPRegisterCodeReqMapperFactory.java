/*
 * Dagger factory for CPRegisterCodeReqMapper; create shares one factory, while get and newInstance
 * each construct a new mapper.
 */
package alleria.mapper;

import dagger.internal.Factory;

public final class CPRegisterCodeReqMapperFactory implements Factory<CPRegisterCodeReqMapper> {
  @Override
  public CPRegisterCodeReqMapper get() {
    return newInstance();
  }

  public static CPRegisterCodeReqMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPRegisterCodeReqMapper newInstance() {
    return new CPRegisterCodeReqMapper();
  }

  /**
   * The JVM builds INSTANCE lazily, the first time create reads this holder.
   */
  private static final class InstanceHolder {
    private static final CPRegisterCodeReqMapperFactory INSTANCE = new CPRegisterCodeReqMapperFactory();
  }
}
