package io.emma.android.controllers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.emma.android.model.internal.EMMAShortUrl;
import io.emma.android.model.internal.EMMAUserOperation;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUrlUtils;

/**
 * Opens links: a non-web URL with the app that handles it, a resolved deep link in this app.
 */
public class EMMALinkController {
    private final Context context;

    public EMMALinkController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A link that arrived at the app: a web link is a short link that the tracker resolves to the
     * deep link (answered as "stu"/"resolve"); any other is the deep link itself.
     */
    public static void handleLink(Context context, Uri uri) {
        if (EMMAUrlUtils.isWebAddress(uri.toString())) {
            EMMAController controller = new EMMAController(context);
            controller.getOperationQueue().addObjectToQueue(new EMMAUserOperation("stu", "resolve",
                    controller.getUserController().getUser(), controller.getDevice(),
                    new EMMAShortUrl(uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment(), uri.getHost(), EMMAUrlUtils.getUrlParams(uri))));
        } else {
            new EMMALinkController(context).processDeeplink(uri);
        }
    }

    public void execute(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            EMMALog.w("No activity for link " + url);
        }
    }

    /**
     * Opens the app at its start activity with the deep link as the intent's data.
     */
    public void processDeeplink(Uri uri) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            EMMALog.w("No launch activity for deep link " + uri);
            return;
        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
