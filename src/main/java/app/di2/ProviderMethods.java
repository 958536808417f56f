/*
 * Dagger module that binds each repository or service interface to one implementation type. Every
 * @Provides method takes an implementation that is built elsewhere in the graph and returns it
 * unchanged as the interface. Eight bindings are declared: auth, holder, TortaViaRepository,
 * NorroRexRepository, validator, reader, email service and data repository. Nothing is cached or
 * transformed here, so whether instances are shared depends on how the implementations themselves
 * are provided.
 */
package app.di2;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;
import app.consultation.NorroRexRepository;
import app.consultation.NorroRexRepositoryImpl;
import app.data.DataRepository;
import app.data.RepositorySource;
import api.EmailService;
import email.WriterSource;
import app.holder.Holder;
import app.holder.Source;
import tortavia.Source2;
import tortavia.TortaViaRepository;
import app.reader.Reader;
import app.reader.ReaderSource;
import app.validation.Validator;
import app.validation.ValidatorSource;

@dagger.Module
public class ProviderMethods {

  @dagger.Provides
  public AuthRepository provideAuthRepository(
      AuthRepositoryImpl driver) {
    return driver;
  }

  @dagger.Provides
  public Holder provideHolder(
      Source source) {
    return source;
  }

  @dagger.Provides
  public TortaViaRepository provideOrderRepository(
      Source2 source) {
    // The method name mentions orders, but the binding is for TortaViaRepository, and Source2
    // supplies it.
    return source;
  }

  @dagger.Provides
  public NorroRexRepository provideConsultationRepository(
      NorroRexRepositoryImpl repository) {
    return repository;
  }

  @dagger.Provides
  public Validator provideValidator(
      ValidatorSource source) {
    return source;
  }

  @dagger.Provides
  public Reader provideReader(
      ReaderSource source) {
    return source;
  }

  @dagger.Provides
  public EmailService provideEmailService(
      WriterSource source) {
    return source;
  }

  @dagger.Provides
  public DataRepository provideDataRepository(
      RepositorySource source) {
    return source;
  }
}
