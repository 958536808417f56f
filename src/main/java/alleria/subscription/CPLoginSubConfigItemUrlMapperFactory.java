/*
 * Dagger factory for the URL mapper: create returns one shared factory instance, while get,
 * provideMapper and createMapper each construct a fresh mapper because it needs no dependencies.
 */
package alleria.subscription;

import dagger.internal.Factory;

public final class CPLoginSubConfigItemUrlMapperFactory implements Factory {
    public CPLoginSubConfigItemUrlMapperFactory() {
    }

    @Override
    public CPLoginSubConfigItemUrlMapper get() {
        return provideMapper();
    }

    public static CPLoginSubConfigItemUrlMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public CPLoginSubConfigItemUrlMapper provideMapper() {
        return new CPLoginSubConfigItemUrlMapper();
    }

    public static CPLoginSubConfigItemUrlMapper createMapper() {
        return new CPLoginSubConfigItemUrlMapper();
    }

    /**
     * Holds the shared factory; Java initializes this class, and so builds the instance, only on
     * its first use.
     */
    public static final class InstanceHolder {
        public static final CPLoginSubConfigItemUrlMapperFactory instance = new CPLoginSubConfigItemUrlMapperFactory();

        public static CPLoginSubConfigItemUrlMapperFactory getInstance() {
            return instance;
        }
    }
}
