package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context from FragmentModule.provideContext, separate from the one ContextModule takes
 * from the dialog view model.
 */
public final class ProvidesContextFactory implements Factory<Context> {
  public final FragmentModule module;

  public ProvidesContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvidesContextFactory create(FragmentModule module) {
    return new ProvidesContextFactory(module);
  }

  public static Context provideContext(FragmentModule module) {
    // A null Context throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
