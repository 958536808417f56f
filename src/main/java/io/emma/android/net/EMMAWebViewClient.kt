/*
 * Base WebView client that handles every navigation itself and reports clicks according to an
 * EMMAClickMode. Web addresses are reloaded in the same view and checked against the click rules,
 * while any other scheme goes through processDeeplink. The page start and finish callbacks keep
 * the last URL and the first-load flag that the CHANGE_URL rule reads. Subclasses supply
 * onClickEvent and onDeepLinkLoaded.
 */
package io.emma.android.net

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import io.emma.android.controllers.EMMALinkController
import io.emma.android.model.EMMAClickMode
import io.emma.android.utils.EMMALog
import io.emma.android.utils.EMMAUrlUtils

abstract class EMMAWebViewClient(private val context: Context, private val clickMode: EMMAClickMode?) : WebViewClient() {

    /**
     * Set in onPageStarted, and the CHANGE_URL rule compares the next navigation against it.
     */
    private var lastUrlLoaded: String = ""
    /**
     * Cleared by the first onPageFinished, so navigations before any page has finished never count
     * as a CHANGE_URL click.
     */
    private var isFirstUrlLoaded: Boolean = true

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Both branches return true, so the WebView never loads the URL on its own, and http(s)
        // URLs are reloaded explicitly below.
        return if (!EMMAUrlUtils.isWebAddress(url)) {
            processDeeplink(url)
            true
        } else {
            view.loadUrl(url)
            onUrlLoaded(url)
            true
        }
    }

    private fun isStartViewClose(url: String): Boolean {
        val scheme = "scheme://startview/close"
        return EMMAUrlUtils.areEqualsUrls(scheme, url)
    }

    private fun onUrlLoaded(url: String) {
        if (clickMode != null &&
            ((clickMode.type == EMMAClickMode.Type.CHANGE_URL && !isFirstUrlLoaded && !EMMAUrlUtils.areEqualsUrls(url, lastUrlLoaded)) ||
                    (clickMode.type == EMMAClickMode.Type.CUSTOM_URL && clickMode.ctaUrl != null && EMMAUrlUtils.areEqualsUrls(clickMode.ctaUrl, url)))
            ) {
                onClickEvent()
        }
    }

    abstract fun onClickEvent()

    abstract fun onDeepLinkLoaded()

    private fun processDeeplink(url: String) {
        // The close URL skips the link controller and the DEEPLINK click, but it still reaches
        // onDeepLinkLoaded below.
        if (!isStartViewClose(url)) {
            EMMALinkController(context).execute(url)

            if (clickMode != null && clickMode.type == EMMAClickMode.Type.DEEPLINK) {
                onClickEvent()
            }
        }

        // A CUSTOM_URL whose ctaUrl uses a non-web scheme is matched here, since such URLs never
        // reach onUrlLoaded.
        if (clickMode != null &&
            clickMode.type == EMMAClickMode.Type.CUSTOM_URL &&
            clickMode.ctaUrl != null &&
            EMMAUrlUtils.areEqualsUrls(clickMode.ctaUrl, url)
        ) {
            onClickEvent()
        }

        // Runs for every non-web URL, whatever the click mode.
        onDeepLinkLoaded()
    }

    override fun onPageFinished(view: WebView, url: String) {
        isFirstUrlLoaded = false
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        lastUrlLoaded = url
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val msg = StringBuilder().append("An error has occurred when trying to load the url: ").append(view.url).toString()
        EMMALog.e(error.description.toString())
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        val msg = StringBuilder().append("An HTTP error has occurred when trying to load the url: ").append(view.url).toString()
        EMMALog.e(errorResponse.reasonPhrase)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        EMMALog.e(error.toString())
        // Cancelling stops the load instead of going on past the certificate error.
        handler.cancel()
    }

}
