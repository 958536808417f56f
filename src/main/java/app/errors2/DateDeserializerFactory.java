/*
 * Supplies DateDeserializer objects for dependency injection and exposes one shared factory
 * object.
 */
package app.errors2;

import com.telretra.app.data.utils.DateDeserializer;

import dagger.internal.Factory;

public final class DateDeserializerFactory implements Factory {
    @Override
    public Object get() {
        // get() delegates to the static provider, so each call yields a new DateDeserializer, not
        // a cached one.
        return provideDateDeserializer();
    }

    public static DateDeserializerFactory create() {
        // Returns the single instance held by the nested holder, which the JVM creates lazily and
        // only once, when the holder class is first loaded.
        return DateDeserializerHolder.getInstance();
    }

    public static DateDeserializer provideDateDeserializer() {
        return new DateDeserializer();
    }

    public DateDeserializer newDateDeserializer() {
        return new DateDeserializer();
    }

    public static final class DateDeserializerHolder {
        public static final DateDeserializerFactory INSTANCE = new DateDeserializerFactory();

        public static DateDeserializerFactory getInstance() {
            return INSTANCE;
        }
    }
}
