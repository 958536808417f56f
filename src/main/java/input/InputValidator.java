package input;

/**
 * The app-wide input validator. Nothing in the program calls it yet; app.di2.AppModule provides it app-wide.
 */
public interface InputValidator {
}
