/*
 * Dagger Factory for NorroRexRepository backed by the ProviderMethods module. get() obtains a
 * NorroRexRepositoryImpl and passes it to the static provideDatabase, which calls the module and
 * rejects a null.
 */
package app.di2;

import app.consultation.NorroRexRepository;
import app.consultation.NorroRexRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds NorroRexRepository to whatever ProviderMethods.provideNorroRexRepository returns for the
 * injected NorroRexRepositoryImpl.
 */
public final class DatabaseModuleFactory implements dagger.internal.Factory<NorroRexRepository> {
  public final ProviderMethods module;

  /**
   * Each factory get() asks this provider for an implementation; no copy is kept here.
   */
  public final Provider<NorroRexRepositoryImpl> provider;

  public DatabaseModuleFactory(ProviderMethods module,
      Provider<NorroRexRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public NorroRexRepository get() {
    return provideDatabase(module, provider.get());
  }

  public static DatabaseModuleFactory create(ProviderMethods module,
      Provider<NorroRexRepositoryImpl> provider) {
    return new DatabaseModuleFactory(module, provider);
  }

  /**
   * Calls provideConsultationRepository on the module; the result must be non-null, or a
   * NullPointerException with this message is thrown.
   */
  public static NorroRexRepository provideDatabase(ProviderMethods instance,
      NorroRexRepositoryImpl provider) {
    return Preconditions.checkNotNull(instance.provideConsultationRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
