package app.reader;

import javax.inject.Inject;

/**
 * The Reader that app.di2.ProviderMethods binds.
 */
public class ReaderSource implements Reader {
    @Inject
    public ReaderSource() {
    }
}
