package detailpost;

import analytics.AnalyticsTracker;
import app.base.ScreenPresenter;
import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;
import dependencies.AppDependencies;
import logging.Logger;

/**
 * The post detail screen: the loading state while its page loads, and phone links handed to the
 * dialer.
 */
public class PostDetailViewModel extends ScreenPresenter {

    public PostDetailViewModel(AppDependencies appDependencies, Logger logger, AnalyticsTracker analyticsTracker) {
        super(appDependencies, logger);
    }

    public void showLoading() {
        postInitialState();
    }

    public void finishLoading() {
        postEmptyState();
    }

    /**
     * A tel: link opens the dialer and stays out of the WebView; any other URL loads in it.
     */
    public boolean shouldOverrideUrl(TypeUrlWebView type, String url) {
        if (type == TypeUrlWebView.PHONE) {
            getRepository().openUrl(url);
            return true;
        }
        return false;
    }
}
