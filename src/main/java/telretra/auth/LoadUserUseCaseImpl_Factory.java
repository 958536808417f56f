/*
 * Dagger factory for the user loading use case; get resolves the email service provider each time
 * and builds a new instance, and newInstance does the same from a service the caller already
 * holds.
 */
package telretra.auth;

import dagger.internal.Factory;

import api.EmailService;

import javax.inject.Provider;

public final class LoadUserUseCaseImpl_Factory implements Factory<LoadUserUseCaseImpl> {
    public final Provider<EmailService> emailServiceProvider;

    public LoadUserUseCaseImpl_Factory(Provider<EmailService> emailServiceProvider) {
        this.emailServiceProvider = emailServiceProvider;
    }

    @Override
    public LoadUserUseCaseImpl get(){
         return newInstance(this.emailServiceProvider.get());
    }
    public static LoadUserUseCaseImpl_Factory create(Provider<EmailService> emailServiceProvider) {
        return new LoadUserUseCaseImpl_Factory(emailServiceProvider);
    }
    public static LoadUserUseCaseImpl newInstance(EmailService emailService) { return new LoadUserUseCaseImpl(emailService); }
}
