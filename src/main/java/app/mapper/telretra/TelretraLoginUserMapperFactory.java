/*
 * Dagger factory for TelretraLoginUserMapper: create() returns one shared factory, and each get()
 * builds a new mapper with no dependencies.
 */
package app.mapper.telretra;

import dagger.internal.Factory;

public final class TelretraLoginUserMapperFactory implements Factory<TelretraLoginUserMapper> {
  @Override
  public TelretraLoginUserMapper get() {
    return newInstance();
  }

  public static TelretraLoginUserMapperFactory create() {
    return TelretraLoginUserMapperHolder.INSTANCE;
  }

  public static TelretraLoginUserMapper newInstance() {
    return new TelretraLoginUserMapper();
  }

  /**
   * This holder is loaded, and INSTANCE created, only on the first create() call.
   */
  private static final class TelretraLoginUserMapperHolder {
    private static final TelretraLoginUserMapperFactory INSTANCE = new TelretraLoginUserMapperFactory();
  }
}
