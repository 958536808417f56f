package tracking;

/**
 * The app-wide tracker. Nothing in the program calls it yet; app.di2.AppModule provides it app-wide.
 */
public interface Tracker {
}
