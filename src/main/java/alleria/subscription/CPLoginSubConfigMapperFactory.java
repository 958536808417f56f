/*
 * Dagger factory for the configuration mapper, holding providers for its two child mappers and
 * resolving them only when a mapper is requested.
 */
package alleria.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPLoginSubConfigMapperFactory implements Factory<CPLoginSubConfigMapper> {

    public final Provider<CPLoginSubConfigItemKeysMapper> keysMapperProvider;
    public final Provider<CPLoginSubConfigItemUrlMapper> urlMapperProvider;

    public CPLoginSubConfigMapperFactory(Provider<CPLoginSubConfigItemKeysMapper> keysMapperProvider, Provider<CPLoginSubConfigItemUrlMapper> urlMapperProvider) {
        this.keysMapperProvider = keysMapperProvider;
        this.urlMapperProvider = urlMapperProvider;
    }

    /**
     * Each call asks both providers again and builds a new configuration mapper; whether the child
     * mappers are shared depends on the providers.
     */
    @Override
    public CPLoginSubConfigMapper get() {
        return newInstance(this.keysMapperProvider.get(), this.urlMapperProvider.get());
    }

    public static CPLoginSubConfigMapperFactory create(Provider<CPLoginSubConfigItemKeysMapper> keysMapperProvider, Provider<CPLoginSubConfigItemUrlMapper> urlMapperProvider) {
        return new CPLoginSubConfigMapperFactory(keysMapperProvider, urlMapperProvider);
    }

    /**
     * Builds the mapper directly from the given child mappers, bypassing the providers.
     */
    public static CPLoginSubConfigMapper newInstance(CPLoginSubConfigItemKeysMapper keysMapper, CPLoginSubConfigItemUrlMapper urlMapper) {
        return new CPLoginSubConfigMapper(keysMapper, urlMapper);
    }
}
