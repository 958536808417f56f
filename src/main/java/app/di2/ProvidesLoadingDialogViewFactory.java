/*
 * Serves the LoadingDialogView binding: get() fetches a LoadingDialog and passes it to
 * ActivityModule.bindLoadingDialogView, which returns it unchanged. The view handed out is
 * therefore the very object the LoadingDialog provider produced.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loading.dialog.LoadingDialog;
import app.loading.dialog.LoadingDialogView;

import javax.inject.Provider;

public final class ProvidesLoadingDialogViewFactory implements Factory<LoadingDialogView>
{
  public final ActivityModule module;

  public final Provider<LoadingDialog> implProvider;

  public ProvidesLoadingDialogViewFactory(ActivityModule module, Provider<LoadingDialog> implProvider)
  {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoadingDialogView get()
  {
    return bindLoadingDialogView(module, implProvider.get());
  }

  public static ProvidesLoadingDialogViewFactory create(ActivityModule module,
      Provider<LoadingDialog> implProvider) {
    return new ProvidesLoadingDialogViewFactory(module, implProvider);
  }

  /**
   * Because the module hands its argument straight back, a null LoadingDialog from the provider
   * reaches this check and throws NullPointerException.
   */
  public static LoadingDialogView bindLoadingDialogView(ActivityModule instance, LoadingDialog impl)
  {
    return Preconditions.checkNotNull(instance.bindLoadingDialogView(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
