/*
 * Dagger factory for the subscription mapper; get resolves the configuration mapper from its
 * provider on every call and builds a new subscription mapper around it, while newInstance does
 * the same from a configuration mapper the caller supplies.
 */
package alleria.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPLoginSubMapperFactory implements Factory<CPLoginSubMapper> {

    public final Provider<CPLoginSubConfigMapper> configMapperProvider;

    public CPLoginSubMapperFactory(Provider<CPLoginSubConfigMapper> configMapperProvider) {
        this.configMapperProvider = configMapperProvider;
    }

    @Override
    public CPLoginSubMapper get() {
        return newInstance(this.configMapperProvider.get());
    }
    public static CPLoginSubMapperFactory create(Provider<CPLoginSubConfigMapper> configMapperProvider) {
        return new CPLoginSubMapperFactory(configMapperProvider);
    }
    public static CPLoginSubMapper newInstance(CPLoginSubConfigMapper configMapper) { return new CPLoginSubMapper(configMapper); }
}
