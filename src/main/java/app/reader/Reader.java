package app.reader;

/**
 * The health-services reader. No member of it is called yet; app.di2.ProviderMethods binds it.
 */
public interface Reader {
}
