/*
 * Supplies a String for Dagger by resolving a Context and passing it to
 * NetworkModule.provideString; a new lookup and module call happen on every get().
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public StringFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(module, contextProvider.get());
  }

  public static StringFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new StringFactory(module, contextProvider);
  }

  public static String provideString(NetworkModule instance, Context context) {
    // If provideString returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
