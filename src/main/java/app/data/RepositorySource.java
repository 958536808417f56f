package app.data;

import javax.inject.Inject;

/**
 * The DataRepository that app.di2.ProviderMethods binds.
 */
public class RepositorySource implements DataRepository {
    @Inject
    public RepositorySource() {
    }
}
