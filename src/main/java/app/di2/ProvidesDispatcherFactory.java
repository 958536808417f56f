/*
 * Dagger factory for the activity-level Dispatcher. get() asks its provider for a DispatchRequest,
 * hands it to ActivityModule.bindDispatcher, and returns the result once it is known not to be
 * null.
 */
package app.di2;

import dispatch.DispatchRequest;
import dispatch.Dispatcher;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDispatcherFactory implements Factory<Dispatcher> {
  public final ActivityModule module;

  public final Provider<DispatchRequest> configProvider;

  public ProvidesDispatcherFactory(ActivityModule module, Provider<DispatchRequest> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Dispatcher get() {
    // No Dispatcher is stored, so each call repeats both the provider lookup and the module call.
    return provideDispatcher(module, configProvider.get());
  }

  public static ProvidesDispatcherFactory create(ActivityModule module,
      Provider<DispatchRequest> configProvider) {
    return new ProvidesDispatcherFactory(module, configProvider);
  }

  public static Dispatcher provideDispatcher(ActivityModule module, DispatchRequest config) {
    return Preconditions.checkNotNull(module.bindDispatcher(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
