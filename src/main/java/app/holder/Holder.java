package app.holder;

/**
 * The sign-up data holder. No member of it is called yet; app.di2.ProviderMethods binds it.
 */
public interface Holder {
}
