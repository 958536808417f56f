/*
 * Dagger factory for TelretraEmailPassReqMapper: create() always hands back one shared factory,
 * while each get() call builds a new mapper through newInstance.
 */
package app.mapper.telretra;

import dagger.internal.Factory;

public final class TelretraEmailPassReqMapperFactory implements Factory<TelretraEmailPassReqMapper> {
  @Override
  public TelretraEmailPassReqMapper get() {
    return newInstance();
  }

  public static TelretraEmailPassReqMapperFactory create() {
    return TelretraEmailPassReqMapperHolder.INSTANCE;
  }

  public static TelretraEmailPassReqMapper newInstance() {
    return new TelretraEmailPassReqMapper();
  }

  /**
   * Lazy holder: INSTANCE is made on the first create() call, and JVM class initialisation makes
   * that creation thread-safe.
   */
  private static final class TelretraEmailPassReqMapperHolder {
    private static final TelretraEmailPassReqMapperFactory INSTANCE = new TelretraEmailPassReqMapperFactory();
  }
}
