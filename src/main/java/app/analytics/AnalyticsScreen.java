package app.analytics;

public enum AnalyticsScreen {
    MY_ACCOUNT
}
