/*
 * Supplies PermissionRequester for Dagger by taking a DexterPermissionRequester from its provider
 * and passing it to AppModule.providePermissionRequester; FragmentModule.createOrderViewModel
 * takes the resulting interface.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.permission.DexterPermissionRequester;
import app.permission.PermissionRequester;

import javax.inject.Provider;

public final class MapperFactory implements Factory<PermissionRequester> {
  public final AppModule module;

  public final Provider<DexterPermissionRequester> sourceProvider;

  public MapperFactory(AppModule module, Provider<DexterPermissionRequester> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PermissionRequester get() {
    // No instance is stored; every call goes back to sourceProvider.
    return provideMapper(module, sourceProvider.get());
  }

  public static MapperFactory create(AppModule module,
      Provider<DexterPermissionRequester> sourceProvider) {
    return new MapperFactory(module, sourceProvider);
  }

  public static PermissionRequester provideMapper(AppModule instance,
      DexterPermissionRequester source) {
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePermissionRequester(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
