package webviewvideo;

import analytics.SettingsSource;
import app.appinfo.AppInfo;
import app.time.Clock;
import dependencies.AppDependencies;
import webview.Navigator;

/**
 * View model of the video web section (sport): the same page rules as the other web sections.
 */
public class Router extends Navigator {

    public Router(AppDependencies dependencies, Clock clock, SettingsSource tracker, AppInfo appInfo) {
        super(dependencies, clock, tracker, appInfo);
    }
}
