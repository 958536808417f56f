package alleria.subscription;

import dagger.internal.Factory;

import ye.c_2;

/**
 * Asks its provider for the config mapper on every get(), and each call returns a new
 * CPLoginSubMapper.
 */
public final class CPLoginSubMapperFactory implements Factory<CPLoginSubMapper> {

    public final c_2<CPLoginSubConfigMapper> configMapperProvider;

    public CPLoginSubMapperFactory(c_2<CPLoginSubConfigMapper> configMapperProvider) {
        this.configMapperProvider = configMapperProvider;
    }

    @Override
    public CPLoginSubMapper get() {
        return newInstance(this.configMapperProvider.get());
    }
    public static CPLoginSubMapperFactory create(c_2<CPLoginSubConfigMapper> configMapperProvider) {
        return new CPLoginSubMapperFactory(configMapperProvider);
    }
    /**
     * Builds from the given config mapper and bypasses the provider.
     */
    public static CPLoginSubMapper newInstance(CPLoginSubConfigMapper configMapper) { return new CPLoginSubMapper(configMapper); }
}
