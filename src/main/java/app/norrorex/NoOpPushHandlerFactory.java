/*
 * Dagger factory for NoOpPushHandler. create wraps the two providers, and each get call pulls a
 * Context and a mapper from them and builds a new handler, so this class keeps no instance.
 * newInstance builds a handler directly from values the caller already has, without any provider.
 */
package app.norrorex;

import android.content.Context;

import dagger.internal.Factory;

import mapper.EmmaPushNotificationMapper;

import javax.inject.Provider;

public final class NoOpPushHandlerFactory implements Factory<NoOpPushHandler> {
    public final Provider<Context> contextProvider;
    public final Provider<EmmaPushNotificationMapper> settingsProvider;

    public NoOpPushHandlerFactory(Provider<Context> provider, Provider<EmmaPushNotificationMapper> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public NoOpPushHandler get() {
        return new NoOpPushHandler(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static NoOpPushHandlerFactory create(Provider<Context> provider, Provider<EmmaPushNotificationMapper> provider2) {
        return new NoOpPushHandlerFactory(provider, provider2);
    }

    public static NoOpPushHandler newInstance(Context context, EmmaPushNotificationMapper emmaPushNotificationMapper) {
        return new NoOpPushHandler(context, emmaPushNotificationMapper);
    }
}
