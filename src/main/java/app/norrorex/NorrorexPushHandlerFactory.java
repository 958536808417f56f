package app.norrorex;

import android.content.Context;

import app.prefs.PreferencesStore;

import dagger.internal.g_2;

import ye.c_2;

/**
 * Every get() call asks both providers again and builds a new handler. Nothing is cached between
 * calls.
 */
public final class NorrorexPushHandlerFactory implements g_2<NorrorexPushHandler> {
    public final c_2<Context> contextProvider;
    public final c_2<PreferencesStore> subscriptionsProvider;

    public NorrorexPushHandlerFactory(c_2<Context> provider, c_2<PreferencesStore> provider2) {
        this.contextProvider = provider;
        this.subscriptionsProvider = provider2;
    }

    @Override
    public NorrorexPushHandler get() {
        return new NorrorexPushHandler(this.contextProvider.get(), this.subscriptionsProvider.get());
    }

    public static NorrorexPushHandlerFactory create(c_2<Context> provider, c_2<PreferencesStore> provider2) {
        return new NorrorexPushHandlerFactory(provider, provider2);
    }

    /**
     * Takes the values directly and bypasses the providers.
     */
    public static NorrorexPushHandler newInstance(Context context, PreferencesStore preferencesStore) {
        return new NorrorexPushHandler(context, preferencesStore);
    }
}
