/*
 * Creates an ActivityNavigator for dependency injection from a Context Provider. Each get reads
 * the provider again and builds a new navigator, so the cast to AppCompatActivity happens at that
 * moment.
 */
package app.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
  public final Provider<Context> contextProvider;

  public ActivityNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigatorFactory create(Provider<Context> contextProvider) {
    return new ActivityNavigatorFactory(contextProvider);
  }

  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
