/*
 * Factory for the ExecutorService from AppModule.provideExecutor; it needs no provider because
 * that method takes no arguments.
 */
package app.di2;

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorModuleFactory implements dagger.internal.Factory<ExecutorService> {
  public final AppModule module;

  public ExecutorModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override 
  public ExecutorService get() {
    // Each get() calls the module, whose method builds a new four-thread pool; this class caches
    // none.
    return provideExecutor(module);
  }

  public static ExecutorModuleFactory create(AppModule module) {
    return new ExecutorModuleFactory(module);
  }

  public static ExecutorService provideExecutor(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
