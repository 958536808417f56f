/*
 * Dagger-style factory for UserStoreMapper where create() hands out one shared factory from
 * InstanceHolder, while get(), newMapper() and createMapper() each build a new mapper.
 */
package user;

import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast.
 */
public final class UserStoreMapperFactory implements Factory {
  @Override
  public Object get() {
    return newMapper();
  }

  public static UserStoreMapperFactory create() {
    return InstanceHolder.getInstance();
  }

 public UserStoreMapper newMapper() {
    return new UserStoreMapper();
  }

  public static UserStoreMapper createMapper() {
    return new UserStoreMapper();
  }

  public static final class InstanceHolder {
    public static final UserStoreMapperFactory INSTANCE = new UserStoreMapperFactory();

    public static UserStoreMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
