/*
 * Hosts a WebView inflated from a layout and loads campaign URLs into it, sending anything that is
 * not a web address to the link controller instead. The caller supplies a client through setClient
 * before calling update, and can register a WebViewInteraction to be told about taps.
 * onInterceptTouchEvent detects taps by watching each gesture without taking it from the WebView.
 */
package io.emma.android.messaging

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi

import io.emma.android.R
import io.emma.android.controllers.EMMALinkController
import io.emma.android.net.EMMAWebViewClient
import io.emma.android.utils.EMMAUrlUtils

class EMMAWebView : RelativeLayout {
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f
    /**
     * Pixels of movement on either axis beyond which a touch no longer counts as a tap.
     */
    private val SCROLL_THRESHOLD = 10f
    private var isOnClick: Boolean = false

    private var webview: WebView? = null
    private var webViewClient: EMMAWebViewClient? = null

    private var webViewInteraction: WebViewInteraction? = null

    companion object {
        /**
         * A single value shared by every instance.
         */
        @JvmStatic
        var campaignId: String? = null
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // The inflated layout must contain a WebView with id emma_webview, or the cast below
        // fails.
        inflate(context, R.layout.emma_webview, this)

        webview = findViewById<View>(R.id.emma_webview) as WebView
        webview?.webChromeClient = WebChromeClient()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                isOnClick = true
            }

            // Reports a tap on release, and also on cancel, unless the touch has moved too far.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isOnClick) webViewInteraction?.onClick()

            // Movement beyond the threshold turns the touch into a scroll, not a click
            MotionEvent.ACTION_MOVE -> if (isOnClick && (Math.abs(mDownX - ev.x) > SCROLL_THRESHOLD || Math.abs(mDownY - ev.y) > SCROLL_THRESHOLD)) {
                isOnClick = false
            }
        }
        // Never intercepts, so the WebView still receives every event.
        return false
    }


    fun setClient(client: EMMAWebViewClient) {
        this.webViewClient = client
    }

    fun setInteractionClick(interactionClick: WebViewInteraction) {
        this.webViewInteraction = interactionClick
    }

    fun update(url: String, zoomable: Boolean) {
        if (!EMMAUrlUtils.isWebAddress(url)) {
            // Non-web addresses are executed as links and the client is told a deep link was
            // handled; nothing loads in the WebView.
            EMMALinkController(context).execute(url)
            webViewClient?.onDeepLinkLoaded()
            return
        }

        webview?.let {
            val webSettings = it.settings
            // Zoom and wide-viewport settings are set only when zoomable is true.
            if (zoomable) {
                webSettings.builtInZoomControls = true
                webSettings.setSupportZoom(true)
                webSettings.loadWithOverviewMode = true
                webSettings.useWideViewPort = true
            }
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            // Pages are fetched without using the cache.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            it.isVerticalScrollBarEnabled = true
            // setClient must have been called first; a missing client throws here.
            it.webViewClient = webViewClient!!
            it.loadUrl(url)
            it.requestFocus(View.FOCUS_DOWN)
        }
    }

    interface WebViewInteraction {
        fun onClick()
    }
}
