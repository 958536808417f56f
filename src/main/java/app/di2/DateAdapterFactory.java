/*
 * Resolves a DateDeserializer from its provider on each get() and only then calls the held
 * NetworkModule, whose result passes a null check before it is returned. Because the provider is
 * asked on every call, whether one deserializer is shared depends on how that provider is scoped.
 */
package app.di2;

import com.telretra.app.data.utils.DateDeserializer;

import java.util.Date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies com.google.gson.JsonDeserializer<Date> from NetworkModule.provideDateAdapter and passes it the DateDeserializer
 * from the provider.
 */
public final class DateAdapterFactory implements Factory<com.google.gson.JsonDeserializer<Date>>
{
  public final NetworkModule module;

  public final Provider<DateDeserializer> dateDeserializerProvider;

  public DateAdapterFactory(NetworkModule module,
      Provider<DateDeserializer> dateDeserializerProvider)
  {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public com.google.gson.JsonDeserializer<Date> get()
  {
    return provideDateAdapter(module, dateDeserializerProvider.get());
  }

  public static DateAdapterFactory create(NetworkModule module,
      Provider<DateDeserializer> dateDeserializerProvider) {
    return new DateAdapterFactory(module, dateDeserializerProvider);
  }

  /**
   * Callable without a Factory instance; a null result from the module method throws
   * NullPointerException with the message below.
   */
  public static com.google.gson.JsonDeserializer<Date> provideDateAdapter(NetworkModule instance,
      DateDeserializer dateDeserializer)
  {
    return Preconditions.checkNotNull(instance.provideDateAdapter(dateDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
