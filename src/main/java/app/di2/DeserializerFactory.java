/*
 * Supplies Deserializer for Dagger: get() pulls a DateDeserializer from deserializerProvider and
 * hands it to NetworkModule.createDeserializer via the static provideDeserializer, which code
 * already holding a DateDeserializer can call directly.
 */
package app.di2;

import com.telretra.app.data.utils.DateDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import serialization.Deserializer;

public final class DeserializerFactory implements Factory<Deserializer> {
  public final NetworkModule module;

  public final Provider<DateDeserializer> deserializerProvider;

  public DeserializerFactory(NetworkModule module,
      Provider<DateDeserializer> deserializerProvider) {
    this.module = module;
    this.deserializerProvider = deserializerProvider;
  }

  @Override
  public Deserializer get() {
    // Each call repeats the provider lookup and the module call, and no result is kept.
    return provideDeserializer(module, deserializerProvider.get());
  }

  public static DeserializerFactory create(NetworkModule module,
      Provider<DateDeserializer> deserializerProvider) {
    return new DeserializerFactory(module, deserializerProvider);
  }

  public static Deserializer provideDeserializer(NetworkModule instance,
      DateDeserializer deserializer) {
    // Rejects a null from createDeserializer with a NullPointerException.
    return Preconditions.checkNotNull(instance.createDeserializer(deserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
