/*
 * Checks whether a service class is declared in the app's manifest and supplies the warning texts
 * for push services missing from it.
 */
package io.emma.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestInfo {

    public static boolean checkIfServiceInManifest(Context context, Class<?> service) {
        try {
            // getServiceInfo throws NameNotFoundException when the component is not declared,
            // which turns into false; flags 0 asks for no extra metadata.
            context.getPackageManager().getServiceInfo(new ComponentName(context, service), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getFcmPushMisconfigured() {
        return "EMMAFcmMessagingService is not declared in the manifest; push messages reach EMMA only through the app's own service";
    }

    public static String getHmsPushMisconfigured() {
        return "EMMAHmsMessagingService is not declared in the manifest; push messages reach EMMA only through the app's own service";
    }
}
