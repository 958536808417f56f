package app.mapper.telretra;

import dagger.internal.g_2;

/**
 * The holder class creates the single factory lazily and thread-safely.
 */
public final class TelretraUserReqMapperFactory implements g_2<TelretraUserReqMapper> {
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

  private static final class TelretraUserReqMapperHolder {
    private static final TelretraUserReqMapperFactory INSTANCE = new TelretraUserReqMapperFactory();
  }
}
