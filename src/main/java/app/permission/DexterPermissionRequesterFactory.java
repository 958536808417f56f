/*
 * Dagger factory that builds a new DexterPermissionRequester on every get() call, reading the
 * Context from its provider at that moment. The static create wraps a provider in a factory.
 * provideInstance builds a requester straight from a given Context, with no provider involved.
 */
package app.permission;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DexterPermissionRequesterFactory implements Factory<DexterPermissionRequester> {
  public final Provider<Context> contextProvider;

  public DexterPermissionRequesterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DexterPermissionRequester get() {
    Context context = contextProvider.get();
    return new DexterPermissionRequester(context);
  }

  public static DexterPermissionRequesterFactory create(Provider<Context> contextProvider) {
    return new DexterPermissionRequesterFactory(contextProvider);
  }

  public static DexterPermissionRequester provideInstance(Context context) {
    return new DexterPermissionRequester(context);
  }
}
