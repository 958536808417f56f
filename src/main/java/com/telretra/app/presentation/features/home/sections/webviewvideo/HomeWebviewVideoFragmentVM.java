/*
 * Subclass of the web page section that differs only in its injection call and in one extra
 * WebView setting; the arguments, toolbar handling and history navigation are inherited unchanged.
 */
package com.telretra.app.presentation.features.home.sections.webviewvideo;

import android.webkit.WebSettings;

import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;

import app.di.PresentationInjector;

/**
 * A home section showing a web page of videos: media may play without a tap.
 */
public class HomeWebviewVideoFragmentVM extends HomeWebviewFragmentVM {

    public static HomeWebviewVideoFragmentVM newInstance(String url, boolean showNav) {
        return withArguments(new HomeWebviewVideoFragmentVM(), url, showNav);
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectWebviewVideo(this);
    }

    @Override
    public void configureWebSettings(WebSettings settings) {
        // super runs first so JavaScript and DOM storage stay on before the one addition.
        super.configureWebSettings(settings);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
