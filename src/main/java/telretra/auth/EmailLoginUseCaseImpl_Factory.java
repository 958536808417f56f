/*
 * Dagger factory that builds the email login use case from four providers, resolving each one only
 * when get is called.
 */
package telretra.auth;

import dagger.internal.Factory;

import app.prefs.PreferencesStore;

import tortavia.TortaViaRepository;

import api.EmailService;

import analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class EmailLoginUseCaseImpl_Factory implements Factory<EmailLoginUseCaseImpl> {
    public final Provider<AnalyticsTracker> credentialStoreProvider;
    public final Provider<PreferencesStore> userPrefsProvider;
    public final Provider<TortaViaRepository> docTvApiProvider;
    public final Provider<EmailService> emailServiceProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until a use case is
     * requested.
     */
    public EmailLoginUseCaseImpl_Factory(Provider<AnalyticsTracker> credentialStoreProvider, Provider<PreferencesStore> userPrefsProvider, Provider<TortaViaRepository> docTvApiProvider, Provider<EmailService> emailServiceProvider) {
        this.credentialStoreProvider = credentialStoreProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.docTvApiProvider = docTvApiProvider;
        this.emailServiceProvider = emailServiceProvider;
    }

    /**
     * Every call resolves all four providers and returns a new use case instance.
     */
    @Override
    public EmailLoginUseCaseImpl get() {
        // The arguments follow the constructor order: tracker, preferences, TortaVia repository,
        // email service.
        return newInstance(this.credentialStoreProvider.get(), this.userPrefsProvider.get(), this.docTvApiProvider.get(), this.emailServiceProvider.get());
    }
    /**
     * Static entry point that wraps the given providers in a new factory; the parameter order
     * matches the constructor.
     */
    public static EmailLoginUseCaseImpl_Factory create(Provider<AnalyticsTracker> credentialStoreProvider, Provider<PreferencesStore> userPrefsProvider, Provider<TortaViaRepository> docTvApiProvider, Provider<EmailService> emailServiceProvider) {
        return new EmailLoginUseCaseImpl_Factory(credentialStoreProvider, userPrefsProvider, docTvApiProvider, emailServiceProvider);
    }
    /**
     * Builds the use case straight from resolved dependencies, for callers that already hold them.
     */
    public static EmailLoginUseCaseImpl newInstance(AnalyticsTracker credentialStore, PreferencesStore userPrefs, TortaViaRepository docTvApi, EmailService emailService) { return new EmailLoginUseCaseImpl(credentialStore, userPrefs, docTvApi, emailService); }
}
