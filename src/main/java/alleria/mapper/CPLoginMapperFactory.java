/*
 * Dagger factory that builds CPLoginMapper instances from providers of its two collaborator
 * mappers.
 */
package alleria.mapper;

import dagger.internal.Factory;

import alleria.subscription.CPLoginSubMapper;

import javax.inject.Provider;

public final class CPLoginMapperFactory implements Factory<CPLoginMapper> {
  private final Provider<CPLoginUserMapper> userMapperProvider;

  private final Provider<CPLoginSubMapper> subscriptionMapperProvider;

  public CPLoginMapperFactory(Provider<CPLoginUserMapper> userMapperProvider,
      Provider<CPLoginSubMapper> subscriptionMapperProvider) {
    this.userMapperProvider = userMapperProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  /**
   * Asks both providers for a value at call time and wraps the results in a new CPLoginMapper on
   * every call.
   */
  @Override
  public CPLoginMapper get() {
    return newInstance(userMapperProvider.get(),subscriptionMapperProvider.get());
  }

  /**
   * Returns a new factory on each call, because it holds per-instance providers rather than a
   * shared singleton.
   */
  public static CPLoginMapperFactory create(Provider<CPLoginUserMapper> userMapperProvider,
      Provider<CPLoginSubMapper> subscriptionMapperProvider) {
    return new CPLoginMapperFactory(userMapperProvider,subscriptionMapperProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both mappers.
   */
  public static CPLoginMapper newInstance(CPLoginUserMapper userMapper,
      CPLoginSubMapper subscriptionMapper) {
    return new CPLoginMapper(userMapper,subscriptionMapper);
  }
}
