/*
 * Callbacks for page load start, error and finish, with navigation and error flags.
 */
package com.telretra.app.presentation.views.webviewclient;

public interface IWebClientCommonListener {

  void onPageError();

  void onPageStarted();

  void onPageFinished(boolean canGoBack, boolean canGoForward, boolean hasErrors);
}
