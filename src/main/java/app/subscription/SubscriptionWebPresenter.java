/*
 * Opens the physiotherapy or sport subscription page in a web view, taking the URL item from the
 * SubscriptionInfo singleton. When the URL is unusable, an error ViewState carrying
 * InvalidUrlWebviewException is posted to the presenter's state instead, and no web view is
 * opened.
 */
package app.subscription;

import com.telretra.app.domain.exceptions.webview.InvalidUrlWebviewException;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;

import app.base.DialogPresenter;
import dependencies.AppDependencies;
import state.ViewState;
import app.time.Clock;

public class SubscriptionWebPresenter extends DialogPresenter {

    public SubscriptionWebPresenter(AppDependencies dependencies,
                                    Clock clock) {
        super(dependencies, clock);
    }

    public void openPhysiotherapy() {
        openSubscriptionUrl(SubscriptionInfo.getInstance().getPhysiotherapy());
    }

    public void openSport() {
        openSubscriptionUrl(SubscriptionInfo.getInstance().getSport());
    }

    public final void openSubscriptionUrl(SubscriptionUrlItem subscriptionUrlItem) {
        // A null item, a null URL or an empty string all count as invalid. A URL made only of
        // spaces passes this check and is opened.
        if (subscriptionUrlItem == null || subscriptionUrlItem.getUrl() == null
                || subscriptionUrlItem.getUrl().isEmpty()) {
            getMutableState().setValue(ViewState.error(InvalidUrlWebviewException.getInstance()));
        } else {
            getRepository().openWebView(subscriptionUrlItem.getUrl(), false);
        }
    }
}
