/*
 * Factory that builds a new DatabaseHelper on every get() call. It reads a Context, a database
 * name and a version from three separate providers at call time. The static create wraps the three
 * providers in a factory. provideInstance builds a helper directly from plain values, with no
 * providers.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<DatabaseHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<String> nameProvider;

  public final Provider<Integer> versionProvider;

  public DatabaseFactory(Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<Integer> versionProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public DatabaseHelper get() {
    Context context = contextProvider.get();
    String name = nameProvider.get();
    // Unboxes the provided Integer, so a null version from the provider throws
    // NullPointerException here.
    int version = versionProvider.get().intValue();
    return new DatabaseHelper(context, name, version);
  }

  public static DatabaseFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<Integer> versionProvider) {
    return new DatabaseFactory(contextProvider, nameProvider, versionProvider);
  }

  public static DatabaseHelper provideInstance(Context context, String name, int version) {
    return new DatabaseHelper(context, name, version);
  }
}
