/*
 * Factory for DocTvTokenSource that feeds a DocTvTokenProvider into AppModule.provideFormatter.
 * get() fetches the provider value, and the static provideFormatterImpl makes the module call and
 * the null check.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tortavia.token.DocTvTokenProvider;
import tortavia.token.DocTvTokenSource;

public final class FormatterModuleFactory implements dagger.internal.Factory<DocTvTokenSource> {
  public final AppModule module;

  public final Provider<DocTvTokenProvider> provider;

  public FormatterModuleFactory(AppModule module, Provider<DocTvTokenProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public DocTvTokenSource get() {
    return provideFormatterImpl(module, provider.get());
  }

  public static FormatterModuleFactory create(AppModule module,
      Provider<DocTvTokenProvider> provider) {
    return new FormatterModuleFactory(module, provider);
  }

  /**
   * AppModule.provideFormatter returns its argument unchanged, so the result is the same
   * DocTvTokenProvider object. The only way it is null is if the provider yielded null, and then
   * this throws.
   */
  public static DocTvTokenSource provideFormatterImpl(AppModule instance,
      DocTvTokenProvider provider) {
    return Preconditions.checkNotNull(instance.provideFormatter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
