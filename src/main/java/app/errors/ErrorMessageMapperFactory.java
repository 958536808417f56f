/*
 * Dagger factory that builds ErrorMessageMapper instances, taking the Context from a Provider each
 * time get is called.
 */
package app.errors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageMapperFactory implements Factory<ErrorMessageMapper> {
  public final Provider<Context> contextProvider;

  public ErrorMessageMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // No mapper is cached here; each call builds a new instance.
    return newInstance(contextProvider.get());
  }

  public static ErrorMessageMapperFactory create(Provider<Context> contextProvider) {
    return new ErrorMessageMapperFactory(contextProvider);
  }

  public static ErrorMessageMapper newInstance(Context context) {
    return new ErrorMessageMapper(context);
  }
}
