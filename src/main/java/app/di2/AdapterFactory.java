/*
 * Supplies SessionCheckUseCase for Dagger: get() resolves a LoadSessionUserUseCaseImpl from its
 * provider and passes it to SessionPreferences.provideSessionCheckUseCase through the static
 * provideAdapter, which callers already holding the implementation can call directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telretra.auth.LoadSessionUserUseCaseImpl;

public final class AdapterFactory implements Factory<telretra.auth.SessionCheckUseCase> {
  public final SessionPreferences module;

  public final Provider<LoadSessionUserUseCaseImpl> sourceProvider;

  public AdapterFactory(SessionPreferences module,
      Provider<LoadSessionUserUseCaseImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public telretra.auth.SessionCheckUseCase get() {
    // The provider is queried on each call, and this class keeps no instance between calls.
    return provideAdapter(module, sourceProvider.get());
  }

  public static AdapterFactory create(SessionPreferences module,
      Provider<LoadSessionUserUseCaseImpl> sourceProvider) {
    return new AdapterFactory(module, sourceProvider);
  }

  public static telretra.auth.SessionCheckUseCase provideAdapter(SessionPreferences instance,
      LoadSessionUserUseCaseImpl source) {
    // A null module result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSessionCheckUseCase(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
