/*
 * Dagger factory for the Context bound by ContextModule, which reads it from the dialog view model
 * given to that module; each get() repeats that read and rejects a null Context.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogContextFactory implements Factory<Context> {
  public final ContextModule module;

  public ProvidesDialogContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvidesDialogContextFactory create(ContextModule module) {
    return new ProvidesDialogContextFactory(module);
  }

  public static Context provideContext(ContextModule module) {
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
