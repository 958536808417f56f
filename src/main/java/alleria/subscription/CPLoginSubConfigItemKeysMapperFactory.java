/*
 * Dagger factory that hands out keys mappers: create returns one shared factory, while get,
 * provideMapper and createMapper each build a new mapper, since the mapper has no dependencies.
 */
package alleria.subscription;

import dagger.internal.Factory;

public final class CPLoginSubConfigItemKeysMapperFactory implements Factory {
    public CPLoginSubConfigItemKeysMapperFactory() {
    }

    @Override
    public CPLoginSubConfigItemKeysMapper get() {
        return provideMapper();
    }

    public static CPLoginSubConfigItemKeysMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public CPLoginSubConfigItemKeysMapper provideMapper() {
        return new CPLoginSubConfigItemKeysMapper();
    }

    public static CPLoginSubConfigItemKeysMapper createMapper() {
        return new CPLoginSubConfigItemKeysMapper();
    }

    /**
     * Holds the shared factory, which Java builds when this class is first initialized, on first
     * use such as the first create call.
     */
    public static final class InstanceHolder {
        public static final CPLoginSubConfigItemKeysMapperFactory instance = new CPLoginSubConfigItemKeysMapperFactory();

        public static CPLoginSubConfigItemKeysMapperFactory getInstance() {
            return instance;
        }
    }
}
