/*
 * Adapts AppModule.provideContext to Dagger's Factory interface for Context. get() pulls the App
 * from the provider and hands it to the module, and the static provideAppContext makes that call
 * plus a null check.
 */
package app.di2;

import android.content.Context;

import com.telretra.App;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextModuleFactory implements dagger.internal.Factory<Context> {
  public final AppModule module;

  public final Provider<App> provider;

  public AppContextModuleFactory(AppModule module, Provider<App> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public Context get() {
    // The App is fetched again on every get(); this factory keeps no instance of its own.
    return provideAppContext(module, provider.get());
  }

  public static AppContextModuleFactory create(AppModule module,
      Provider<App> provider) {
    return new AppContextModuleFactory(module, provider);
  }

  public static Context provideAppContext(AppModule instance, App provider) {
    return Preconditions.checkNotNull(instance.provideContext(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
