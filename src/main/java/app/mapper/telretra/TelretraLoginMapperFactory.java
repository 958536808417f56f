package app.mapper.telretra;

import app.mapper.subscription.SubscriptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers, not mappers, so every get() asks both providers again and builds a new
 * TelretraLoginMapper.
 */
public final class TelretraLoginMapperFactory implements Factory<TelretraLoginMapper> {
  public final Provider<SubscriptionMapper> subscriptionMapperProvider;

  public final Provider<TelretraLoginUserMapper> userMapperProvider;

  public TelretraLoginMapperFactory(Provider<SubscriptionMapper> subscriptionMapperProvider,
      Provider<TelretraLoginUserMapper> userMapperProvider) {
    this.subscriptionMapperProvider = subscriptionMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public TelretraLoginMapper get() {
    // Provider results are passed in the same order as the TelretraLoginMapper constructor's
    // arguments.
    return newInstance(subscriptionMapperProvider.get(), userMapperProvider.get());
  }

  /**
   * Unlike the no-argument factories, create() returns a new factory each time because it captures
   * the given providers.
   */
  public static TelretraLoginMapperFactory create(Provider<SubscriptionMapper> subscriptionMapperProvider,
      Provider<TelretraLoginUserMapper> userMapperProvider) {
    return new TelretraLoginMapperFactory(subscriptionMapperProvider, userMapperProvider);
  }

  public static TelretraLoginMapper newInstance(SubscriptionMapper subscriptionMapper,
      TelretraLoginUserMapper userMapper) {
    return new TelretraLoginMapper(subscriptionMapper, userMapper);
  }
}
