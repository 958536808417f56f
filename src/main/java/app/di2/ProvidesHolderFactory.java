package app.di2;

import app.holder.Holder;
import app.holder.Source;

import ye.c_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes Source as Holder through ProviderMethods, which returns the same instance.
 */
public final class ProvidesHolderFactory implements Factory<Holder> {
  public final ProviderMethods module;

  public final c_2<Source> configProvider;

  public ProvidesHolderFactory(ProviderMethods module, c_2<Source> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Holder get() {
    return provideHolder(module, configProvider.get());
  }

  public static ProvidesHolderFactory create(ProviderMethods module,
      c_2<Source> configProvider) {
    return new ProvidesHolderFactory(module, configProvider);
  }

  public static Holder provideHolder(ProviderMethods module,
      Source config) {
    // A null Source throws here instead of being injected.
    return Preconditions.checkNotNull(module.provideHolder(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
