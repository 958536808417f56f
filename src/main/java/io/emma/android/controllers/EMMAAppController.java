/*
 * Answers two layout questions for in-app views: the system status bar's height in pixels, and
 * whether the current activity shows a status bar.
 */
package io.emma.android.controllers;

import android.app.Activity;
import android.content.res.Resources;

import io.emma.android.utils.EMMAUtils;

/**
 * What in-app views need to know about the app's window.
 */
public class EMMAAppController extends EMMABaseController {

    public EMMAAppController(EMMAController mainController) {
        super(mainController);
    }

    public int getStatusBarHeight() {
        Resources resources = getMainController().getApplicationContext().getResources();
        // Looks up the platform dimen by name; an id of 0 means it was not found, and the height
        // is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public boolean appHaveStatusBar() {
        Activity activity = getMainController().getCurrentActivity();
        // Having no current activity counts as having no status bar.
        return activity != null && !EMMAUtils.isFullScreen(activity);
    }
}
