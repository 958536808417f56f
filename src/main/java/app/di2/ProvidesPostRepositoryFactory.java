/*
 * Turns a PostRepositoryImpl into the PostRepository binding: get() resolves the implementation
 * and passes it to AppModule.providePostRepository through the static helper provideCrypto, which
 * null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.posts.PostRepository;
import app.posts.PostRepositoryImpl;

import javax.inject.Provider;

public final class ProvidesPostRepositoryFactory implements Factory<PostRepository>
{
  public final AppModule module;

  /**
   * Supplies the PostRepositoryImpl and is queried once per get(), so any sharing of that object
   * comes from this provider's scope.
   */
  public final Provider<PostRepositoryImpl> providerProvider;

  public ProvidesPostRepositoryFactory(AppModule module, Provider<PostRepositoryImpl> providerProvider)
  {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PostRepository get()
  {
    return provideCrypto(module, providerProvider.get());
  }

  public static ProvidesPostRepositoryFactory create(AppModule module,
      Provider<PostRepositoryImpl> providerProvider)
  {
    return new ProvidesPostRepositoryFactory(module, providerProvider);
  }

  public static PostRepository provideCrypto(AppModule instance, PostRepositoryImpl provider)
  {
    return Preconditions.checkNotNull(instance.providePostRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
