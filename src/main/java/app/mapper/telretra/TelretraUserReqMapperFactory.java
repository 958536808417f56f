/*
 * Dagger factory for TelretraUserReqMapper: one shared factory from create(), and a new mapper
 * from each get() or newInstance() call.
 */
package app.mapper.telretra;

import dagger.internal.Factory;

public final class TelretraUserReqMapperFactory implements Factory<TelretraUserReqMapper> {
  @Override
  public TelretraUserReqMapper get() {
    return newInstance();
  }

  public static TelretraUserReqMapperFactory create() {
    return TelretraUserReqMapperHolder.INSTANCE;
  }

  public static TelretraUserReqMapper newInstance() {
    return new TelretraUserReqMapper();
  }

  /**
   * Built on first use of this holder, which is the first create() call.
   */
  private static final class TelretraUserReqMapperHolder {
    private static final TelretraUserReqMapperFactory INSTANCE = new TelretraUserReqMapperFactory();
  }
}
