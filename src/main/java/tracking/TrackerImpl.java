package tracking;

import javax.inject.Inject;

/**
 * The app-wide Tracker that app.di2.AppModule binds.
 */
public class TrackerImpl implements Tracker {
    @Inject
    public TrackerImpl() {
    }
}
