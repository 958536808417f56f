/*
 * Decides whether a URL load is handled, given its classified type.
 */
package com.telretra.app.presentation.views.webviewclient;

public interface IWebClientInterceptListener {

  boolean interceptUrl(TypeUrlWebView typeUrl, String url);
}
