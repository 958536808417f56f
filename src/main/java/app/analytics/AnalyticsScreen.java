/*
 * Screens for analytics; SettingsSource reports MY_ACCOUNT as screen_my_account.
 */
package app.analytics;

public enum AnalyticsScreen {
    MY_ACCOUNT,
    VIDEO_CONSULTATION
}
