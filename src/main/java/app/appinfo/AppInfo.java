/*
 * Describes the app's version, texts, brand, notification state, package name and message
 * formatting for callers that should not depend on Android directly.
 */
package app.appinfo;

public interface AppInfo {
    String getVersion();

    String getAppName();
    String getSubtitle();

    String getDescription();

    Brand getBrand();

    boolean isNotificationEnabled();

    int getVersionCode();

    String formatString(String string, String f);

    String getPackageName();

}
