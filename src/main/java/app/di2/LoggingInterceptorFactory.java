/*
 * Takes no providers: get() calls provideLoggingInterceptor on the held NetworkModule every time
 * and throws NullPointerException on a null result. Any configuration of the interceptor therefore
 * comes from that module method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor>
{
  public final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module)
  {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get()
  {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance)
  {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
