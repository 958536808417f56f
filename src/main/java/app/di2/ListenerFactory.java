/*
 * Supplies EmailLoginUseCase for Dagger by resolving EmailLoginUseCaseImpl and passing it to
 * SessionPreferences.provideEmailLoginUseCase; the same SessionPreferences module also backs
 * AdapterFactory and ServiceFactory.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import telretra.auth.EmailLoginUseCaseImpl;

public final class ListenerFactory implements Factory<telretra.auth.EmailLoginUseCase> {
  public final SessionPreferences module;

  public final Provider<EmailLoginUseCaseImpl> sourceProvider;

  public ListenerFactory(SessionPreferences module,
      Provider<EmailLoginUseCaseImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public telretra.auth.EmailLoginUseCase get() {
    // Each get() queries the provider again and keeps nothing, so any reuse comes from how the
    // provider itself was built.
    return provideListener(module, sourceProvider.get());
  }

  public static ListenerFactory create(SessionPreferences module,
      Provider<EmailLoginUseCaseImpl> sourceProvider) {
    return new ListenerFactory(module, sourceProvider);
  }

  public static telretra.auth.EmailLoginUseCase provideListener(SessionPreferences instance,
      EmailLoginUseCaseImpl emailLoginUseCase) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEmailLoginUseCase(emailLoginUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
