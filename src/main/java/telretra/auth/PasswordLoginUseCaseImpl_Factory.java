/*
 * Dagger factory for the password login use case, resolving the preferences store and the email
 * service from their providers on each get and building a new instance.
 */
package telretra.auth;

import dagger.internal.Factory;

import app.prefs.PreferencesStore;

import api.EmailService;

import javax.inject.Provider;

public final class PasswordLoginUseCaseImpl_Factory implements Factory<PasswordLoginUseCaseImpl> {
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<EmailService> userPrefsProvider;

    public PasswordLoginUseCaseImpl_Factory(Provider<PreferencesStore> preferencesStoreProvider, Provider<EmailService> userPrefsProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public PasswordLoginUseCaseImpl get() {
        return newInstance(this.preferencesStoreProvider.get(), this.userPrefsProvider.get());
    }
    /**
     * Wraps the two providers in a new factory; the preferences come first, then the email
     * service, matching the constructor.
     */
    public static PasswordLoginUseCaseImpl_Factory create(Provider<PreferencesStore> preferencesStoreProvider, Provider<EmailService> userPrefsProvider) {
        return new PasswordLoginUseCaseImpl_Factory(preferencesStoreProvider, userPrefsProvider);
    }
    /**
     * Direct construction from resolved dependencies.
     */
    public static PasswordLoginUseCaseImpl newInstance(PreferencesStore preferencesStore, EmailService userPrefs) { return new PasswordLoginUseCaseImpl(preferencesStore, userPrefs); }
}
