/*
 * Dagger factory that builds a new DocTVUserRepository each time get is called, taking one value
 * from every provider in constructor order. create wraps the six providers, and newInstance builds
 * straight from resolved values. Both paths pass arguments in the same order as the repository
 * constructor. No instance is cached here, so each get call yields a separate repository.
 */
package tortavia.user;

import dagger.internal.Factory;

import app.tortavia.AddUserReqMapper;
import app.errors2.ErrorMapper;

import tortavia.mapper.AddUserMapper;
import tortavia.mapper.OtacMapper;
import tortavia.mapper.UserMapper;

import network.ServiceProvider;

import javax.inject.Provider;

public final class DocTVUserRepositoryFactory implements Factory<DocTVUserRepository> {
  public final Provider<ServiceProvider> apiProvider;

  /**
   * Supplies the ErrorMapper passed as the repository's second constructor argument.
   */
  public final Provider<ErrorMapper> schedulerProvider;

  public final Provider<AddUserReqMapper> requestMapperProvider;

  public final Provider<AddUserMapper> addUserMapperProvider;

  public final Provider<UserMapper> userMapperProvider;

  public final Provider<OtacMapper> otacMapperProvider;

  public DocTVUserRepositoryFactory(Provider<ServiceProvider> apiProvider,
      Provider<ErrorMapper> schedulerProvider, Provider<AddUserReqMapper> requestMapperProvider,
      Provider<AddUserMapper> addUserMapperProvider, Provider<UserMapper> userMapperProvider,
      Provider<OtacMapper> otacMapperProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.addUserMapperProvider = addUserMapperProvider;
    this.userMapperProvider = userMapperProvider;
    this.otacMapperProvider = otacMapperProvider;
  }

  @Override
  public DocTVUserRepository get() {
    // Every provider's get runs on each call, so a provider without its own scoping hands a fresh
    // object to each repository.
    return newInstance(apiProvider.get(), schedulerProvider.get(), requestMapperProvider.get(),
        addUserMapperProvider.get(), userMapperProvider.get(), otacMapperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DocTVUserRepositoryFactory create(Provider<ServiceProvider> apiProvider,
      Provider<ErrorMapper> schedulerProvider, Provider<AddUserReqMapper> requestMapperProvider,
      Provider<AddUserMapper> addUserMapperProvider, Provider<UserMapper> userMapperProvider,
      Provider<OtacMapper> otacMapperProvider) {
    return new DocTVUserRepositoryFactory(apiProvider, schedulerProvider, requestMapperProvider,
        addUserMapperProvider, userMapperProvider, otacMapperProvider);
  }

  /**
   * Takes already-resolved instances rather than providers and calls the constructor directly; get
   * goes through this method.
   */
  public static DocTVUserRepository newInstance(ServiceProvider apiProvider,
      ErrorMapper schedulerProvider, AddUserReqMapper requestMapperProvider,
      AddUserMapper addUserMapperProvider, UserMapper userMapperProvider,
      OtacMapper otacMapperProvider) {
    return new DocTVUserRepository(apiProvider, schedulerProvider, requestMapperProvider,
        addUserMapperProvider, userMapperProvider, otacMapperProvider);
  }
}
