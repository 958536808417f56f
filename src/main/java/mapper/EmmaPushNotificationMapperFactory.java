/*
 * Dagger-style factory for EmmaPushNotificationMapper. get(), newInstance() and createMapper()
 * each build a new mapper with no arguments, while create() returns the one shared factory kept in
 * InstanceHolder.
 */
package mapper;

import dagger.internal.Factory;

public final class EmmaPushNotificationMapperFactory implements Factory<EmmaPushNotificationMapper> {

    @Override
    public EmmaPushNotificationMapper get() {
        return newInstance();
    }

    public static EmmaPushNotificationMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static EmmaPushNotificationMapper newInstance() {
        return new EmmaPushNotificationMapper();
    }

    public EmmaPushNotificationMapper createMapper() {
        return new EmmaPushNotificationMapper();
    }

    public static final class InstanceHolder {
        public static final EmmaPushNotificationMapperFactory INSTANCE = new EmmaPushNotificationMapperFactory();

        public static EmmaPushNotificationMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
