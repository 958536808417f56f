package serialization;

import javax.inject.Inject;

/**
 * The app-wide Serializer that app.di2.AppModule binds.
 */
public class SerializerImpl implements Serializer {
    @Inject
    public SerializerImpl() {
    }
}
