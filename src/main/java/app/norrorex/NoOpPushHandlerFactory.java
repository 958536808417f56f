package app.norrorex;

import android.content.Context;

import dagger.internal.g_2;

import mapper.EmmaPushNotificationMapper;

import ye.c_2;

/**
 * Every get() call asks both providers again and builds a new NoOpPushHandler. Nothing is cached.
 */
public final class NoOpPushHandlerFactory implements g_2<NoOpPushHandler> {
    public final c_2<Context> contextProvider;
    public final c_2<EmmaPushNotificationMapper> settingsProvider;

    public NoOpPushHandlerFactory(c_2<Context> provider, c_2<EmmaPushNotificationMapper> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public NoOpPushHandler get() {
        return new NoOpPushHandler(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static NoOpPushHandlerFactory create(c_2<Context> provider, c_2<EmmaPushNotificationMapper> provider2) {
        return new NoOpPushHandlerFactory(provider, provider2);
    }

    /**
     * Builds the handler from given values, without going through the providers.
     */
    public static NoOpPushHandler newInstance(Context context, EmmaPushNotificationMapper emmaPushNotificationMapper) {
        return new NoOpPushHandler(context, emmaPushNotificationMapper);
    }
}
