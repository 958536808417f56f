package input;

import javax.inject.Inject;

/**
 * The app-wide InputValidator that app.di2.AppModule binds.
 */
public class InputValidatorImpl implements InputValidator {
    @Inject
    public InputValidatorImpl() {
    }
}
