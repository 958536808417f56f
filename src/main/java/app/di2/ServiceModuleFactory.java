package app.di2;

import dagger.internal.Preconditions;

import inject.Provider;

import loading.LoadingDialog;
import loading.LoadingDialogSource;

/**
 * Yields the LoadingDialog from ActivityModule.bindLoadingDialog. Nothing is cached between get()
 * calls.
 */
public final class ServiceModuleFactory implements dagger.internal.Factory<LoadingDialog> {
  public final ActivityModule module;

  public final Provider<LoadingDialogSource> provider;

  public ServiceModuleFactory(ActivityModule module, Provider<LoadingDialogSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoadingDialog get() {
    return provideService(module, provider.get());
  }

  public static ServiceModuleFactory create(ActivityModule module,
      Provider<LoadingDialogSource> provider) {
    return new ServiceModuleFactory(module, provider);
  }

  public static LoadingDialog provideService(ActivityModule instance,
      LoadingDialogSource provider) {
    // A null from bindLoadingDialog throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.bindLoadingDialog(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
