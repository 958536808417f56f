package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context from AppModule.provideContext, separate from the one ContextModule takes
 * from the dialog view model.
 */
public final class ProvidesContextFactory implements Factory<Context> {
  public final AppModule module;

  public ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvidesContextFactory create(AppModule module) {
    return new ProvidesContextFactory(module);
  }

  public static Context provideContext(AppModule module) {
    // A null Context throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
