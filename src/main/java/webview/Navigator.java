package webview;

import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;

import analytics.SettingsSource;
import app.appinfo.AppInfo;
import app.base.DialogPresenter;
import app.time.Clock;
import dependencies.AppDependencies;

/**
 * View model of a web section: phone links go to the dialer, other links stay in the page.
 */
public class Navigator extends DialogPresenter {

    public final SettingsSource tracker;
    public final AppInfo appInfo;

    public Navigator(AppDependencies dependencies, Clock clock, SettingsSource tracker, AppInfo appInfo) {
        super(dependencies, clock);
        this.tracker = tracker;
        this.appInfo = appInfo;
    }

    public boolean shouldOverrideUrl(TypeUrlWebView type, String url) {
        if (type == TypeUrlWebView.PHONE) {
            getRepository().openDialer(url);
            return true;
        }
        return false;
    }
}
