package analytics;

import app.analytics.AnalyticsScreen;

/**
 * What the app reports to its analytics: the signed-in user, logins, events and screens.
 */
public interface AnalyticsTracker {
    void setUser(String code, String email);
    void trackLogin(String code, String email);
    void trackEvent(AnalyticsEvent event);
    void trackScreen(AnalyticsScreen screen);
}
