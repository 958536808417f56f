/*
 * Dagger factory for the Holder binding. Each get() fetches a Source from its provider and passes
 * it to ProviderMethods.provideHolder, which returns that Source as the Holder, and then
 * null-checks the result.
 */
package app.di2;

import app.holder.Holder;
import app.holder.Source;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesHolderFactory implements Factory<Holder> {
  public final ProviderMethods module;

  public final Provider<Source> configProvider;

  public ProvidesHolderFactory(ProviderMethods module, Provider<Source> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Holder get() {
    return provideHolder(module, configProvider.get());
  }

  public static ProvidesHolderFactory create(ProviderMethods module,
      Provider<Source> configProvider) {
    return new ProvidesHolderFactory(module, configProvider);
  }

  public static Holder provideHolder(ProviderMethods module,
      Source config) {
    // Throws NullPointerException with this message instead of letting a null Holder be injected.
    return Preconditions.checkNotNull(module.provideHolder(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
