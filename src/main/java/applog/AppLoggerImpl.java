package applog;

import javax.inject.Inject;

/**
 * The app-wide AppLogger that app.di2.AppModule binds.
 */
public class AppLoggerImpl implements AppLogger {
    @Inject
    public AppLoggerImpl() {
    }
}
