/*
 * Shows campaign content either as a WebView overlaid on the current activity's content view or by
 * starting EMMAWebViewActivity. The overlay path keeps one WebView at a time: showWebView records
 * it in currentWebView, rl and isWebViewShown, and closeWebView tears the layout down and clears
 * those fields. treatWebViewResponse checks each campaign against the URL whitelist and a
 * per-campaign show limit before handing it to the main controller.
 */
package io.emma.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.Nullable;

import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.messaging.EMMAWebView;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.utils.EMMALog;

public class EMMAWebViewController extends EMMABaseController {

    private WebView currentWebView;
    private RelativeLayout rl;
    /**
     * Blocks a second overlay until closeWebView resets it.
     */
    private Boolean isWebViewShown = false;

    public EMMAWebViewController(EMMAController controller) {
        super(controller);
    }

    /**
     * Wraps the WebView in a full-size RelativeLayout, padded below the status bar when there is
     * one, and inserts it at index 0 of android.R.id.content. When closing is allowed, the given
     * button, or a plain "X" button if none is given, goes to the top right (rule value -1 is
     * RelativeLayout.TRUE) and closes this WebView.
     */
    private void showWebView(WebView mWebView, boolean canClose, @Nullable Button closeButton) {
        if (isWebViewShown) {
            EMMALog.e("WebView already on screen. Please wait to show another promo");
            return;
        }

        final Activity currentActivity = getMainController().getCurrentActivity();

        final ViewGroup vg = (ViewGroup) currentActivity.findViewById(android.R.id.content);
        rl = new RelativeLayout(currentActivity);
        rl.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
        rl.addView(mWebView, 0);
        rl.setVisibility(View.INVISIBLE);
        if (getMainController().getAppController().appHaveStatusBar()) rl.setPadding(0, getMainController().getAppController().getStatusBarHeight(), 0, 0);
        if (canClose) {
            if (closeButton == null){
                Button button = new Button(currentActivity);
                button.setText("X");
                closeButton = button;
            }
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeWebView(mWebView);
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            lp.setMargins(0, 5, 5, 0);
            closeButton.setLayoutParams(lp);
            rl.addView(closeButton);
        }
        vg.addView(rl, 0);
        // bringToFront reorders children, which in a LinearLayout changes the layout position
        // rather than the drawing order, so it is skipped there.
        if (!(vg instanceof LinearLayout)) {
            rl.bringToFront();
        }
        isWebViewShown = true;
        currentWebView = mWebView;
    }

    private void showWebView(WebView mWebView, Button closeButton) {
        showWebView(mWebView, true, closeButton);
    }

    public void closeWebView() {
        if (currentWebView != null) closeWebView(currentWebView);
    }

    public void showStandardWebView(EMMACampaign eMMACampaign) {
        showStandardWebView(eMMACampaign, eMMACampaign.getCanClose());
    }

    private void showWebView(WebView mWebView, boolean canClose) {
        showWebView(mWebView, canClose, null);
    }

    /**
     * The flags are reset even when nothing was shown, so stale state never blocks a later
     * showWebView; the destroyed WebView must not be reused.
     */
    public void closeWebView(WebView mWebView) {
        if (rl != null && mWebView != null) {
            rl.setVisibility(View.GONE);
            rl.removeAllViews();
            EMMAWebView.setCampaignId(null);
            mWebView.destroy();
            rl = null;
        }
        isWebViewShown = false;
        currentWebView = null;
    }

    /**
     * Opens the campaign in an EMMAWebViewActivity.
     *
     * @param eMMACampaign EMMACampaign to show in the promo view
     * @param canClose     Whether the promo view can be closed.
     */
    public void showStandardWebView(EMMACampaign eMMACampaign, boolean canClose) {
        Intent intent = EMMAWebViewActivity.makeIntent(getMainController().getCurrentActivity(), eMMACampaign, canClose);
        getMainController().getCurrentActivity().startActivity(intent);
    }

    /**
     * Starts the activity through runOnUiThread, so this method can be called from a background
     * thread.
     */
    public void showRichPushWebView(EMMACampaign eMMACampaign) {
        final Activity currentActivity = getMainController().getCurrentActivity();
        final Intent mIntent = EMMAWebViewActivity.makeIntent(currentActivity, eMMACampaign, eMMACampaign.getCanClose());
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentActivity.startActivity(mIntent);
            }
        });
    }

    /**
     * Returns without showing anything when no activity is current, because the intent is built
     * from one.
     */
    public void showStartView(EMMAStartViewCampaign eMMAStartViewCampaign) {
        if (getMainController().getCurrentActivity() == null) {
            EMMALog.i("No activity found for startview");
            return;
        }
        Intent intent = EMMAWebViewActivity.makeIntent(getMainController().getCurrentActivity(), eMMAStartViewCampaign);
        getMainController().getCurrentActivity().startActivity(intent);
    }

    public void showUrlOnChrome(Context context, String urlTarget) {
        Uri uri = Uri.parse("googlechrome://navigate?url=" + urlTarget);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        if (i.resolveActivity(context.getPackageManager()) == null) {
            i.setData(Uri.parse(urlTarget));
        }
        context.startActivity(i);
    }

    //Last handler when the webview response is received
    public void treatWebViewResponse(EMMACampaign campaign) {
        // Campaigns without an id are ignored, and so are campaigns whose URL is outside the
        // security controller's whitelist.
        if (campaign.getCampaignID()== null) return;

        if (!EMMASecurityController.getInstance().urlInWhitelist(campaign.getCampaignUrl())) {
            EMMALog.d("URL of webview is not whitelisted: " + campaign.getCampaignUrl());
            return;
        }

        // times 0 means no limit. Otherwise the count stored under eMMa_promoview_<id> (-1 when
        // absent) is raised before showing. Example with times 3: an absent count becomes 1, a
        // stored 2 becomes 3 and the campaign shows, and a stored 3 blocks it.
        if (campaign.getTimes() != 0) {
            String idKey = "eMMa_promoview_" + campaign.getCampaignID();
            int currentCountP = getMainController().getDataController().getIntValueFromKey(idKey, -1);
            boolean show = true;
            if (currentCountP != -1) {
                if (currentCountP < campaign.getTimes()) {
                    currentCountP++;
                } else {
                    show = false;
                }
            } else {
                currentCountP = 1;
            }
            if (show) {
                // The new count is saved before the campaign is shown.
                getMainController().getDataController().applyIntValueToKey(idKey, currentCountP);
            } else {
                return;
            }
        }
        getMainController().showCampaign(campaign);
    }

}
