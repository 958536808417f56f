/*
 * URL categories: NONE for null, PHONE for tel: links, COMMON otherwise.
 */
package com.telretra.app.presentation.views.webviewclient;

public enum TypeUrlWebView {

  NONE,
  COMMON,
  PHONE
}
