/*
 * Event constants for analytics. SettingsSource sends each one's lowercased name, so
 * LOGOUT_CONFIRM goes out as logout_confirm.
 */
package analytics;

public enum AnalyticsEvent {
    LOGOUT_CONFIRM
}
