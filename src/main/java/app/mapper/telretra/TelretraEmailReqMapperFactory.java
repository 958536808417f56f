/*
 * Dagger factory for TelretraEmailReqMapper. The factory itself is one shared instance from
 * create(), but each get() returns a new mapper.
 */
package app.mapper.telretra;

import dagger.internal.Factory;

public final class TelretraEmailReqMapperFactory implements Factory<TelretraEmailReqMapper> {
  @Override
  public TelretraEmailReqMapper get() {
    return newInstance();
  }

  public static TelretraEmailReqMapperFactory create() {
    return TelretraEmailReqMapperHolder.INSTANCE;
  }

  public static TelretraEmailReqMapper newInstance() {
    return new TelretraEmailReqMapper();
  }

  /**
   * Created when create() first touches this holder class.
   */
  private static final class TelretraEmailReqMapperHolder {
    private static final TelretraEmailReqMapperFactory INSTANCE = new TelretraEmailReqMapperFactory();
  }
}
