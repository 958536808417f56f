package app.holder;

import javax.inject.Inject;

/**
 * The Holder that app.di2.ProviderMethods binds.
 */
public class Source implements Holder {
    @Inject
    public Source() {
    }
}
