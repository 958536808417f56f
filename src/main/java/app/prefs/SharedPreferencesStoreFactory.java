package app.prefs;

import android.content.Context;

import dagger.internal.g_2;

import ye.c_2;

/**
 * A new SharedPreferencesStore is built on every get(), using the Context the provider returns at
 * that moment.
 */
public final class SharedPreferencesStoreFactory implements g_2<SharedPreferencesStore> {
  public final c_2<Context> contextProvider;

  public SharedPreferencesStoreFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesStoreFactory create(c_2<Context> contextProvider) {
    return new SharedPreferencesStoreFactory(contextProvider);
  }

  public static SharedPreferencesStore newInstance(Context context) {
    return new SharedPreferencesStore(context);
  }
}
