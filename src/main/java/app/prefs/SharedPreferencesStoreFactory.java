/*
 * A Dagger factory that builds a new SharedPreferencesStore on each get, using a Context taken
 * from the provider at that moment. Every store opens the same named preferences file, so separate
 * instances see the same data.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
  public final Provider<Context> contextProvider;

  public SharedPreferencesStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesStoreFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesStoreFactory(contextProvider);
  }

  public static SharedPreferencesStore newInstance(Context context) {
    return new SharedPreferencesStore(context);
  }
}
