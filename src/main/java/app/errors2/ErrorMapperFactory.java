/*
 * A Dagger Factory that builds a new DefaultErrorMapper on each get() call. create() returns the
 * single factory instance held in the nested Holder class.
 */
package app.errors2;

import dagger.internal.Factory;

public final class ErrorMapperFactory implements Factory<DefaultErrorMapper> {
    
    public static final class Holder {
        public static final ErrorMapperFactory INSTANCE = new ErrorMapperFactory();
        public static ErrorMapperFactory getInstance() {
            return INSTANCE;
        }
    }
    
    public static ErrorMapperFactory create() {
        return Holder.getInstance();
    }
    
    @Override
    public DefaultErrorMapper get() {
        return new DefaultErrorMapper();
    }

    /**
     * This builds the mapper directly, without going through the factory instance.
     */
    public static DefaultErrorMapper createErrorMapper() {
        return new DefaultErrorMapper();
    }
}
