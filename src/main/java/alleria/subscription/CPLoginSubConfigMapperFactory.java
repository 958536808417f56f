package alleria.subscription;

import dagger.internal.Factory;

import ye.c_2;

/**
 * Unlike the child factories, this one holds providers and asks them for both child mappers on
 * every get().
 */
public final class CPLoginSubConfigMapperFactory implements Factory<CPLoginSubConfigMapper> {

    public final c_2<CPLoginSubConfigItemKeysMapper> keysMapperProvider;
    public final c_2<CPLoginSubConfigItemUrlMapper> urlMapperProvider;

    public CPLoginSubConfigMapperFactory(c_2<CPLoginSubConfigItemKeysMapper> keysMapperProvider, c_2<CPLoginSubConfigItemUrlMapper> urlMapperProvider) {
        this.keysMapperProvider = keysMapperProvider;
        this.urlMapperProvider = urlMapperProvider;
    }

    @Override
    public CPLoginSubConfigMapper get() {
        return newInstance(this.keysMapperProvider.get(), this.urlMapperProvider.get());
    }

    public static CPLoginSubConfigMapperFactory create(c_2<CPLoginSubConfigItemKeysMapper> keysMapperProvider, c_2<CPLoginSubConfigItemUrlMapper> urlMapperProvider) {
        return new CPLoginSubConfigMapperFactory(keysMapperProvider, urlMapperProvider);
    }

    /**
     * Builds from the given mappers and bypasses the providers.
     */
    public static CPLoginSubConfigMapper newInstance(CPLoginSubConfigItemKeysMapper keysMapper, CPLoginSubConfigItemUrlMapper urlMapper) {
        return new CPLoginSubConfigMapper(keysMapper, urlMapper);
    }
}
