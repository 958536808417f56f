/*
 * Supplies AppDependencies for Dagger from AppModule.provideAppDependencies alone, with no
 * provider inputs; every create method in FragmentModule takes this value.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dependencies.AppDependencies;

public final class NoArgFactory implements Factory<AppDependencies> {
  public final AppModule module;

  public NoArgFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDependencies get() {
    return provideRootConfig(module);
  }

  public static NoArgFactory create(AppModule module) {
    return new NoArgFactory(module);
  }

  public static AppDependencies provideRootConfig(AppModule instance) {
    // Every get() calls the module again, and a null return throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAppDependencies(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
