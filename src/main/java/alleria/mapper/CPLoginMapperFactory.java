package alleria.mapper;

import dagger.internal.Factory;

import alleria.subscription.CPLoginSubMapper;

import ye.c_2;

/**
 * Each get() asks both providers again and builds a new mapper, so callers never share one mapper
 * through this factory.
 */
public final class CPLoginMapperFactory implements Factory<CPLoginMapper> {
  private final c_2<CPLoginUserMapper> userMapperProvider;

  private final c_2<CPLoginSubMapper> subscriptionMapperProvider;

  public CPLoginMapperFactory(c_2<CPLoginUserMapper> userMapperProvider,
      c_2<CPLoginSubMapper> subscriptionMapperProvider) {
    this.userMapperProvider = userMapperProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public CPLoginMapper get() {
    return newInstance(userMapperProvider.get(),subscriptionMapperProvider.get());
  }

  public static CPLoginMapperFactory create(c_2<CPLoginUserMapper> userMapperProvider,
      c_2<CPLoginSubMapper> subscriptionMapperProvider) {
    return new CPLoginMapperFactory(userMapperProvider,subscriptionMapperProvider);
  }

  /**
   * The argument order follows the mapper constructor: user mapper first, subscription mapper
   * second.
   */
  public static CPLoginMapper newInstance(CPLoginUserMapper userMapper,
      CPLoginSubMapper subscriptionMapper) {
    return new CPLoginMapper(userMapper,subscriptionMapper);
  }
}
