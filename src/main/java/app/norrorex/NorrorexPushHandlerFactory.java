/*
 * Dagger factory for NorrorexPushHandler. create stores a Context provider and a PreferencesStore
 * provider, and each get call pulls one value from each and builds a new handler, so this class
 * caches no handler. newInstance skips the providers and builds a handler from values the caller
 * passes in.
 */
package app.norrorex;

import android.content.Context;

import app.prefs.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NorrorexPushHandlerFactory implements Factory<NorrorexPushHandler> {
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesStore> subscriptionsProvider;

    public NorrorexPushHandlerFactory(Provider<Context> provider, Provider<PreferencesStore> provider2) {
        this.contextProvider = provider;
        this.subscriptionsProvider = provider2;
    }

    @Override
    public NorrorexPushHandler get() {
        return new NorrorexPushHandler(this.contextProvider.get(), this.subscriptionsProvider.get());
    }

    public static NorrorexPushHandlerFactory create(Provider<Context> provider, Provider<PreferencesStore> provider2) {
        return new NorrorexPushHandlerFactory(provider, provider2);
    }

    public static NorrorexPushHandler newInstance(Context context, PreferencesStore preferencesStore) {
        return new NorrorexPushHandler(context, preferencesStore);
    }
}
