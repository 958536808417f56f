package telretra.auth;

import dagger.internal.Factory;

import app.prefs.PreferencesStore;

import api.EmailService;

import ye.c_2;

/**
 * Asks both providers on every get(), so each call builds a new use case.
 */
public final class LoadSessionUserUseCaseImpl_Factory implements Factory<LoadSessionUserUseCaseImpl> {
    public final c_2<EmailService> emailServiceProvider;
    public final c_2<PreferencesStore> userPrefsProvider;

    public LoadSessionUserUseCaseImpl_Factory(c_2<EmailService> emailServiceProvider, c_2<PreferencesStore> userPrefsProvider) {
        this.emailServiceProvider = emailServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public LoadSessionUserUseCaseImpl get() {
        return newInstance(this.emailServiceProvider.get(), this.userPrefsProvider.get());
    }

    public static LoadSessionUserUseCaseImpl_Factory  create(c_2<EmailService> emailService, c_2<PreferencesStore> userPrefs) {
        return new LoadSessionUserUseCaseImpl_Factory(emailService, userPrefs);
    }
    /**
     * Builds from the given instances and bypasses the providers.
     */
    public static LoadSessionUserUseCaseImpl newInstance(EmailService emailService, PreferencesStore userPrefs) { return new LoadSessionUserUseCaseImpl(emailService, userPrefs); }
}
