/*
 * Dagger factory for the session check use case, resolving the email service and preferences
 * providers on each get call and building a new instance from them.
 */
package telretra.auth;

import dagger.internal.Factory;

import app.prefs.PreferencesStore;

import api.EmailService;

import javax.inject.Provider;

public final class LoadSessionUserUseCaseImpl_Factory implements Factory<LoadSessionUserUseCaseImpl> {
    public final Provider<EmailService> emailServiceProvider;
    public final Provider<PreferencesStore> userPrefsProvider;

    public LoadSessionUserUseCaseImpl_Factory(Provider<EmailService> emailServiceProvider, Provider<PreferencesStore> userPrefsProvider) {
        this.emailServiceProvider = emailServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public LoadSessionUserUseCaseImpl get() {
        return newInstance(this.emailServiceProvider.get(), this.userPrefsProvider.get());
    }

    /**
     * The email service comes first, then the preferences, matching the constructor this forwards
     * to.
     */
    public static LoadSessionUserUseCaseImpl_Factory  create(Provider<EmailService> emailService, Provider<PreferencesStore> userPrefs) {
        return new LoadSessionUserUseCaseImpl_Factory(emailService, userPrefs);
    }
    /**
     * Direct constructor call for callers that already have both dependencies.
     */
    public static LoadSessionUserUseCaseImpl newInstance(EmailService emailService, PreferencesStore userPrefs) { return new LoadSessionUserUseCaseImpl(emailService, userPrefs); }
}
