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

/**
 * Each method returns its argument unchanged, exposing an implementation under its interface type.
 * Nothing is wrapped.
 */
@nc.h_2
public class ProviderMethods {

  @nc.i_2
  public AuthRepository provideAuthRepository(
      AuthRepositoryImpl driver) {
    // Returning null here makes ProvidesAuthRepositoryFactory throw.
    return driver;
  }

  @nc.i_2
  public Holder provideHolder(
      Source source) {
    return source;
  }

  @nc.i_2
  public TortaViaRepository provideOrderRepository(
      Source2 source) {
    return source;
  }

  @nc.i_2
  public NorroRexRepository provideConsultationRepository(
      NorroRexRepositoryImpl repository) {
    return repository;
  }

  @nc.i_2
  public Validator provideValidator(
      ValidatorSource source) {
    return source;
  }

  @nc.i_2
  public Reader provideReader(
      ReaderSource source) {
    return source;
  }

  @nc.i_2
  public EmailService provideEmailService(
      WriterSource source) {
    return source;
  }

  @nc.i_2
  public DataRepository provideDataRepository(
      RepositorySource source) {
    return source;
  }
}
