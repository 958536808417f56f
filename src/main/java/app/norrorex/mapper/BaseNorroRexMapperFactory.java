/*
 * Dagger factory for BaseNorroRexMapper. create() hands out one shared factory, built when
 * SingletonHolder is first loaded, while get() builds a new mapper on each call.
 */
package app.norrorex.mapper;

import dagger.internal.Factory;

public final class BaseNorroRexMapperFactory implements Factory<BaseNorroRexMapper> {
  public static final class SingletonHolder {

    public static final BaseNorroRexMapperFactory INSTANCE = new BaseNorroRexMapperFactory();
  }

  public static BaseNorroRexMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static BaseNorroRexMapper newInstance() {
    return new BaseNorroRexMapper();
  }

  @Override
  public BaseNorroRexMapper get() {
    return newInstance();
  }
}
