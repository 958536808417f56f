/*
 * Factory for Mapper. get() pulls a MapperImpl, and the static provideMapperImpl runs
 * AppModule.provideMapper on it with a null check.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import mapper.Mapper;
import mapper.MapperImpl;

public final class MapperModuleFactory implements dagger.internal.Factory<Mapper> {
  public final AppModule module;

  public final Provider<MapperImpl> provider;

  public MapperModuleFactory(AppModule module, Provider<MapperImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public Mapper get() {
    return provideMapperImpl(module, provider.get());
  }

  public static MapperModuleFactory create(AppModule module,
      Provider<MapperImpl> provider) {
    return new MapperModuleFactory(module, provider);
  }

  /**
   * provideMapper returns its argument, so this yields the same MapperImpl object, or throws
   * NullPointerException if that object was null.
   */
  public static Mapper provideMapperImpl(AppModule instance, MapperImpl provider) {
    return Preconditions.checkNotNull(instance.provideMapper(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
