/*
 * Dagger factory that builds a LoadingDialog from a Context. get() asks the provider for a context
 * on each call and constructs a new dialog each time, while newInstance builds one from a context
 * the caller already holds.
 */
package app.loading.dialog;

import android.content.Context;

import dagger.internal.Factory;

public final class LoadingDialogFactory implements Factory<LoadingDialog> {
  public final javax.inject.Provider<Context> contextProvider;

  public LoadingDialogFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LoadingDialogFactory create(javax.inject.Provider<Context> contextProvider) {
    return new LoadingDialogFactory(contextProvider);
  }

  public static LoadingDialog newInstance(Context context) {
    return new LoadingDialog(context);
  }

  @Override
  public LoadingDialog get() {
    return newInstance(contextProvider.get());
  }
}
