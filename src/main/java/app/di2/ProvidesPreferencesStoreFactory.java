/*
 * Serves PreferencesStore: get() fetches a SharedPreferencesStore and passes it to
 * AppModule.providePreferencesStore through the static helper provideParser, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.PreferencesStore;
import app.prefs.SharedPreferencesStore;

import javax.inject.Provider;

public final class ProvidesPreferencesStoreFactory implements Factory<PreferencesStore>
{
  public final AppModule module;

  /**
   * Queried once per get(); any sharing of the SharedPreferencesStore comes from this provider's
   * scope.
   */
  public final Provider<SharedPreferencesStore> implProvider;

  public ProvidesPreferencesStoreFactory(AppModule module,
      Provider<SharedPreferencesStore> implProvider)
  {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PreferencesStore get()
  {
    return provideParser(module, implProvider.get());
  }

  public static ProvidesPreferencesStoreFactory create(AppModule module,
      Provider<SharedPreferencesStore> implProvider) {
    return new ProvidesPreferencesStoreFactory(module, implProvider);
  }

  public static PreferencesStore provideParser(AppModule instance, SharedPreferencesStore impl)
  {
    return Preconditions.checkNotNull(instance.providePreferencesStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
