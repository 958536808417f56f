package io.emma.android.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import io.emma.android.R
import io.emma.android.messaging.EMMAWebView
import io.emma.android.model.EMMACampaign
import io.emma.android.model.EMMAClickMode
import io.emma.android.model.EMMAStartViewCampaign
import io.emma.android.net.EMMAWebViewClient
import io.emma.android.utils.EMMALog
import io.emma.android.utils.EMMAUtils

/**
 * Activity used to show a campaign in a WebView
 *
 * @hide
 */
class EMMAWebViewActivity : CommunicationActivity() {
    private var campaign: EMMACampaign? = null
    private var clickMode: EMMAClickMode? = null
    private var canClose: Boolean = false

    /**
     * Communication type id sent with every click and impression from this activity.
     */
    private val COMMUNICATION_ID = 2

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContentView inflates the WebView. The data directory suffix can
        // only be set before the first WebView in the process is created.
        addWebViewDataDirectory()
        setContentView(R.layout.emma_activity_webview)

        val webView: EMMAWebView = findViewById<EMMAWebView>(R.id.emma_main_webview)!!
        // If extras exist but lack "can_close", canClose defaults to true. With no extras at all
        // it stays false and the close button is hidden. "click_mode" is only set by the StartView
        // makeIntent, so otherwise clickMode stays null.
        intent.extras?.let {
            campaign = it.get("campaign") as EMMACampaign?
            clickMode = it.get("click_mode") as EMMAClickMode?

            canClose = intent.getBooleanExtra("can_close", true)
        }
        val btnClose: ImageButton = findViewById<ImageButton>(R.id.close_button)!!
        ViewCompat.setElevation(btnClose, EMMAUtils.convertDpToPx(this, 3f))
        btnClose.visibility =
                if (canClose) View.VISIBLE
                else View.INVISIBLE
        // Without a campaign nothing is loaded and no client or close handler is attached. The
        // close button visibility is already set at this point.
        val campaign = campaign ?: return
        val url  = campaign.campaignUrl
        val type = campaign.type

        // Impressions, shown listeners and tap clicks are only reported for StartView campaigns.
        if (type == EMMACampaign.Type.STARTVIEW) {
            EMMALog.d("Processing StartView campaign with id: " + campaign.campaignID)
            treatStartView(webView, campaign)
        }

        // The client takes clickMode at construction, so it is created only after the extras have
        // been read.
        webView.setClient(WebViewClient(this))
        btnClose.setOnClickListener {
            // Close listeners fire only for StartView campaigns, the same as on back press.
            if (campaign.type == EMMACampaign.Type.STARTVIEW) {
                invokeCloseListener(campaign)
            }
            closeWebView()
        }
        webView.update(url, true)
        EMMALog.d("Showing WebView with url: $url")
    }

    /**
     * Add the WebView data directory based on the app process name.
     * On Android 9 and above, when running outside the main process,
     * the process name is set as the WebView data directory suffix.
     */
    private fun addWebViewDataDirectory() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = EMMAUtils.getProcessName(this)
                val applicationPackageName = applicationContext.packageName
                // The main process keeps the default directory. Other processes get their own
                // suffix, because separate processes cannot share one WebView data directory.
                if (processName != null && applicationPackageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // A failure is only logged, and the WebView then uses the default directory.
            EMMALog.e("Error adding multiprocess webview data directory")
        }
    }

    /**
     * Start View specific processing needed for communication attribution
     *
     * @param webView  [EMMAWebView] that will be used to show the campaign
     * @param campaign [EMMACampaign] the received campaign
     */
    private fun treatStartView(webView: EMMAWebView, campaign: EMMACampaign) {
        clickMode?.let {
            // Only TAP mode reports clicks through the WebView interaction. Other click reporting
            // goes through the WebViewClient.
            if (it.type == EMMAClickMode.Type.TAP) {
                webView.setInteractionClick(object : EMMAWebView.WebViewInteraction {
                    override fun onClick() {
                        sendClick(COMMUNICATION_ID, campaign.campaignID.toString())
                    }
                })
            }
        }
        sendImpression(COMMUNICATION_ID, campaign.campaignID.toString())
        invokeShownListeners(campaign)
    }

    /**
     * Closes the WebViewActivity
     */
    fun closeWebView() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onBackPressed() {
        // When closing is not allowed, back presses are ignored entirely and no listener is
        // notified.
        if (!canClose) return
        val campaign = campaign
        if (campaign != null && campaign.type == EMMACampaign.Type.STARTVIEW) {
            invokeCloseListener(campaign)
        }
        super.onBackPressed()
    }

    /**
     * Sends click
     */
    fun sendClick() {
        val campaign = campaign
        if (campaign != null) {
            sendClick(COMMUNICATION_ID, campaign.campaignID.toString())
        }
    }

    /**
     * Handle clicks and close events
     */
    inner class WebViewClient(context: Context) :
        EMMAWebViewClient(context, clickMode) {
        override fun onClickEvent() {
            sendClick()
        }

        override fun onDeepLinkLoaded() {
            closeWebView()
        }
    }

    companion object {
        /**
         * Create a basic intent for this activity
         *
         * @param context [Context] used to build the [Intent]
         * @param campaign [EMMACampaign]
         * @return [Intent] with the campaign and canClose info
         */
        @JvmStatic
        fun makeIntent(context: Context, campaign: EMMACampaign, canClose: Boolean): Intent {
            return Intent(context, EMMAWebViewActivity::class.java)
                .putExtra("campaign", campaign)
                .putExtra("can_close", canClose)
        }

        /**
         * Create a basic intent for this activity
         *
         * @param context  [Context] used to build the [Intent]
         * @param campaign [EMMAStartViewCampaign]
         * @return [Intent] with the campaign, canClose and click mode info
         */
        @JvmStatic
        fun makeIntent(context: Context, campaign: EMMAStartViewCampaign): Intent {
            return Intent(context, EMMAWebViewActivity::class.java)
                .putExtra("campaign", campaign as EMMACampaign)
                .putExtra("can_close", campaign.canClose)
                .putExtra("click_mode", campaign.clickMode)
        }
    }
}
