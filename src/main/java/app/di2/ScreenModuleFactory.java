/*
 * Yields a Dispatcher by giving a DispatchRequest to FragmentModule.bindCartRepository.
 */
package app.di2;

import dagger.internal.Preconditions;

import dispatch.DispatchRequest;
import dispatch.Dispatcher;

import javax.inject.Provider;

public final class ScreenModuleFactory implements dagger.internal.Factory<Dispatcher> {
  public final FragmentModule module;

  public final Provider<DispatchRequest> provider;

  public ScreenModuleFactory(FragmentModule module, Provider<DispatchRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Dispatcher get() {
    // Fetches a DispatchRequest and calls the module again on every request; nothing is cached
    // here.
    return provideScreen(module, provider.get());
  }

  public static ScreenModuleFactory create(FragmentModule module,
      Provider<DispatchRequest> provider) {
    return new ScreenModuleFactory(module, provider);
  }

  /**
   * A null from bindCartRepository throws NullPointerException with the message below.
   */
  public static Dispatcher provideScreen(FragmentModule instance, DispatchRequest provider) {
    return Preconditions.checkNotNull(instance.bindCartRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
