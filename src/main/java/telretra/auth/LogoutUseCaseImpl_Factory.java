/*
 * Dagger factory for the logout use case, holding providers for the email service, tracker, chat
 * service and preferences and resolving them only when an instance is requested.
 */
package telretra.auth;

import dagger.internal.Factory;

import app.prefs.PreferencesStore;

import chat.norrorex.ChatService;

import api.EmailService;

import analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
    public final Provider<EmailService> emailServiceProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<ChatService> cacheProvider;
    public final Provider<PreferencesStore> userPrefsProvider;

    /**
     * Only stores the providers; nothing is created here.
     */
    public LogoutUseCaseImpl_Factory(Provider<EmailService> emailServiceProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ChatService> cacheProvider, Provider<PreferencesStore> userPrefsProvider) {
        this.emailServiceProvider = emailServiceProvider;
        this.trackerProvider = trackerProvider;
        this.cacheProvider = cacheProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    /**
     * Each call resolves all four providers in constructor order and returns a new use case.
     */
    @Override
    public LogoutUseCaseImpl get() {
        return newInstance(this.emailServiceProvider.get(), this.trackerProvider.get(), this.cacheProvider.get(), this.userPrefsProvider.get());
    }
    /**
     * Static entry point that wraps the providers in a new factory; the argument order must match
     * the fields.
     */
    public static LogoutUseCaseImpl_Factory create(Provider<EmailService> emailServiceProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ChatService> cacheProvider, Provider<PreferencesStore> userPrefsProvider) {
        return new LogoutUseCaseImpl_Factory(emailServiceProvider, trackerProvider, cacheProvider, userPrefsProvider);
    }
    /**
     * Builds the use case directly from dependencies that are already resolved.
     */
    public static LogoutUseCaseImpl newInstance(EmailService emailService, AnalyticsTracker tracker, ChatService cache, PreferencesStore userPrefs) { return new LogoutUseCaseImpl(emailService, tracker, cache, userPrefs); }
}
