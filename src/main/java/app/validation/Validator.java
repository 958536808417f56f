package app.validation;

/**
 * The medical-chat validator. No member of it is called yet; app.di2.ProviderMethods binds it.
 */
public interface Validator {
}
