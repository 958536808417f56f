package applog;

/**
 * The app-wide logger. Nothing in the program calls it yet; app.di2.AppModule provides it app-wide.
 */
public interface AppLogger {
}
