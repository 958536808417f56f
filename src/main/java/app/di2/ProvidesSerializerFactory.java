/*
 * Builds a Serializer from a SerializerConfig: each get() resolves the config, passes it to
 * AppModule.provideSerializer and returns the result after a null check. Nothing here caches, so
 * the module method runs again on every call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import serialization.Serializer;
import serialization.SerializerConfig;

import javax.inject.Provider;

public final class ProvidesSerializerFactory implements Factory<Serializer>
{
  public final AppModule module;

  public final Provider<SerializerConfig> configProvider;

  public ProvidesSerializerFactory(AppModule module, Provider<SerializerConfig> configProvider)
  {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Serializer get()
  {
    return provideSerializer(module, configProvider.get());
  }

  public static ProvidesSerializerFactory create(AppModule module,
      Provider<SerializerConfig> configProvider) {
    return new ProvidesSerializerFactory(module, configProvider);
  }

  /**
   * Callable without a Factory instance; a null Serializer from the module becomes a
   * NullPointerException with the message below.
   */
  public static Serializer provideSerializer(AppModule instance, SerializerConfig config)
  {
    return Preconditions.checkNotNull(instance.provideSerializer(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
