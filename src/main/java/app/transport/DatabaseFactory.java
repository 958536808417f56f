package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import ye.c_2;

/**
 * Each get() builds a new DatabaseHelper, so there is no caching or sharing between calls.
 */
public final class DatabaseFactory implements Factory<DatabaseHelper> {
  public final c_2<Context> contextProvider;

  public final c_2<String> nameProvider;

  public final c_2<Integer> versionProvider;

  public DatabaseFactory(c_2<Context> contextProvider, c_2<String> nameProvider,
      c_2<Integer> versionProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public DatabaseHelper get() {
    Context context = contextProvider.get();
    String name = nameProvider.get();
    // Unboxing throws NullPointerException if the supplied Integer is null.
    int version = versionProvider.get().intValue();
    return new DatabaseHelper(context, name, version);
  }

  public static DatabaseFactory create(c_2<Context> contextProvider,
      c_2<String> nameProvider, c_2<Integer> versionProvider) {
    return new DatabaseFactory(contextProvider, nameProvider, versionProvider);
  }

  /**
   * Takes plain values and ignores the instance fields.
   */
  public static DatabaseHelper provideInstance(Context context, String name, int version) {
    return new DatabaseHelper(context, name, version);
  }
}
