/*
 * Dagger factory for AddUserReqMapper. create returns one shared factory from a holder class that
 * the JVM initialises on first use. get, createMapper and newInstance each build a new mapper,
 * which needs no dependencies.
 */
package app.tortavia;

import dagger.internal.Factory;

public final class AddUserReqMapperFactory implements Factory {

    public static final class InstanceHolder {
        public static final AddUserReqMapperFactory INSTANCE = new AddUserReqMapperFactory();

        public static AddUserReqMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AddUserReqMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AddUserReqMapper newInstance() {
        return new AddUserReqMapper();
    }

    public AddUserReqMapper createMapper() {
        return new AddUserReqMapper();
    }

    @Override
    public Object get() {
        return new AddUserReqMapper();
    }
}
