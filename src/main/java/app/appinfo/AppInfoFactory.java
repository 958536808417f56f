/*
 * Builds AndroidAppInfo objects for dependency injection from a provider of Context.
 */
package app.appinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoFactory implements Factory<AndroidAppInfo> {
    public final Provider<Context> contextProvider;

    public AppInfoFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AndroidAppInfo get() {
        return provideAppInfo(contextProvider.get());
    }

    public static AppInfoFactory create(Provider<Context> contextProvider) {
        return new AppInfoFactory(contextProvider);
    }

    /**
     * This creates a new instance on every call, so get() also returns a fresh AndroidAppInfo each
     * time, wrapping whatever context the provider returns then.
     */
    public static AndroidAppInfo provideAppInfo(Context context) {
        return new AndroidAppInfo(context);
    }
}
