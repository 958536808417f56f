package serialization;

/**
 * The app-wide serializer. Nothing in the program calls it yet; app.di2.AppModule provides it app-wide.
 */
public interface Serializer {
}
