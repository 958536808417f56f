/*
 * Supplies UserAuthMapper objects for dependency injection.
 */
package app.auth2;

import dagger.internal.Factory;

public final class UserAuthMapperFactory implements Factory {
    @Override
    public Object get() {
        return provideMapper();
    }

    public static UserAuthMapperFactory create() {
        // Every call returns the one shared factory held by the nested holder, which is created
        // when the holder class is first loaded.
        return UserAuthMapperHolder.getInstance();
    }

    /**
     * get(), this method and newMapper() each build a new mapper instead of reusing one.
     */
    public static UserAuthMapper provideMapper() {
        return new UserAuthMapper();
    }

    public UserAuthMapper newMapper() {
        return new UserAuthMapper();
    }

    public static final class UserAuthMapperHolder {
        public static final UserAuthMapperFactory INSTANCE = new UserAuthMapperFactory();

        public static UserAuthMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
