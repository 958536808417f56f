/*
 * Dagger factory for the dialog's Dispatcher binding. Each get() takes a DispatchRequest from its
 * provider and hands it to ContextModule.provideDispatcher, which returns that same request as the
 * Dispatcher. The result is null-checked before it is returned.
 */
package app.di2;

import dispatch.DispatchRequest;
import dispatch.Dispatcher;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogDispatcherFactory implements Factory<Dispatcher> {
  public final ContextModule module;

  public final Provider<DispatchRequest> configProvider;

  public ProvidesDialogDispatcherFactory(ContextModule module, Provider<DispatchRequest> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Dispatcher get() {
    return provideDispatcher(module, configProvider.get());
  }

  public static ProvidesDialogDispatcherFactory create(ContextModule module,
      Provider<DispatchRequest> configProvider) {
    return new ProvidesDialogDispatcherFactory(module, configProvider);
  }

  public static Dispatcher provideDispatcher(ContextModule module, DispatchRequest config) {
    // Throws NullPointerException with this message if the module ever yields null.
    return Preconditions.checkNotNull(module.provideDispatcher(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
