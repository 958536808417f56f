/*
 * WebViewClient that reports page lifecycle events to an optional common listener and sends link
 * clicks to an optional intercept listener. isError is reset on each page start, set on a load
 * error from the current connectivity state, and reported along with the back and forward state
 * when the page finishes.
 */
package com.telretra.app.presentation.views.webviewclient;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientImpl extends WebViewClient {

  private final String TAG = "WebViewClientImpl";
  private final String PREFIX_PHONE = "tel:";
  private ConnectivityManager connectivityManager;
  private final IWebClientInterceptListener interceptListener;
  private final IWebClientCommonListener commonListener;
  private boolean isError;

  public WebViewClientImpl(Context context,
                           IWebClientInterceptListener interceptListener,
                           IWebClientCommonListener commonListener) {
    super();
    this.interceptListener = interceptListener;
    this.commonListener = commonListener;
    // The connectivity service is looked up once here and reused on every load error.
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    Log.d(TAG, "onPageFinished()");
    if (commonListener != null) {
      commonListener.onPageFinished(view.canGoBack(), view.canGoForward(), isError);
    }
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    isError = false;
    Log.d(TAG, "onPageStarted()");
    if (commonListener != null) {
      commonListener.onPageStarted();
    }
  }

  @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // isError is true only when there is no active network or it is unavailable or disconnected;
    // other load errors leave it false but still call onPageError.
    isError = networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected();
    if (commonListener != null) {
      commonListener.onPageError();
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String linkUrl) {
    if (interceptListener != null) {
      // The listener's result goes back to WebView, where true cancels the load; without a
      // listener, WebView loads the URL itself.
      return interceptListener.interceptUrl(getTypeFromUrl(linkUrl), linkUrl);
    }
    return false;
  }

  private TypeUrlWebView getTypeFromUrl(String url) {
    if (url == null) {
      return TypeUrlWebView.NONE;
    } else if (url.startsWith(PREFIX_PHONE)) {
      return TypeUrlWebView.PHONE;
    } else {
      return TypeUrlWebView.COMMON;
    }
  }
}
