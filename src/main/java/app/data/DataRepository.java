package app.data;

/**
 * The notifications data repository. No member of it is called yet; app.di2.ProviderMethods binds it.
 */
public interface DataRepository {
}
