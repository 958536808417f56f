/*
 * Produces an EmailService. get() takes a WriterSource from the provider and hands it to
 * ProviderMethods.provideEmailService through the static provideSender.
 */
package app.di2;

import dagger.internal.Preconditions;

import api.EmailService;
import email.WriterSource;

import javax.inject.Provider;

public final class SenderModuleFactory implements dagger.internal.Factory<EmailService> {
  public final ProviderMethods module;

  public final Provider<WriterSource> provider;

  public SenderModuleFactory(ProviderMethods module, Provider<WriterSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public EmailService get() {
    return provideSender(module, provider.get());
  }

  public static SenderModuleFactory create(ProviderMethods module,
      Provider<WriterSource> provider) {
    return new SenderModuleFactory(module, provider);
  }

  /**
   * A null EmailService from the module is rejected with NullPointerException and this message.
   */
  public static EmailService provideSender(ProviderMethods instance, WriterSource provider) {
    return Preconditions.checkNotNull(instance.provideEmailService(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
