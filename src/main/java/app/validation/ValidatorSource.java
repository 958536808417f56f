package app.validation;

import javax.inject.Inject;

/**
 * The Validator that app.di2.ProviderMethods binds.
 */
public class ValidatorSource implements Validator {
    @Inject
    public ValidatorSource() {
    }
}
