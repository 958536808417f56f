/*
 * Exposes ActivityModule.getContext as a Provider<Context>, reading the module's current activity
 * on each get() and throwing NullPointerException if that activity is null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context>
{
  public final ActivityModule module;

  public ContextFactory(ActivityModule module)
  {
    this.module = module;
  }

  @Override
  public Context get()
  {
    return context(module);
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  public static Context context(ActivityModule instance)
  {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
