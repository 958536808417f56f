/*
 * Supplies app metadata to AppInfo callers from an Android Context. Text comes from string
 * resources and the package name comes from the context. The version, version code and brand are
 * constants in code, not read from the installed package. The injected constructor stores the
 * context in a public field, and every lookup reads that field when it is called.
 */
package app.appinfo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.telretra.app.R;

import javax.inject.Inject;

public class AndroidAppInfo implements AppInfo {

    public Context context;

    @Inject
    public AndroidAppInfo(Context context) {
        this.context = context;
    }

    @Override public String getVersion() {
        return "2.1";
    }

    @Override public String getAppName() {
        // The package name is passed as the format argument, so app_name is formatted with it.
        return context.getString(R.string.app_name, getPackageName());
    }

    @Override public String getSubtitle() {
        return context.getString(R.string.app_subtitle);
    }

    @Override public String getDescription() {
        return context.getString(R.string.app_description);
    }

    @Override public Brand getBrand() {
        return Brand.TELRETRA;
    }

    /**
     * From API 26 on, this returns false if notifications are off for the whole app or if any
     * single channel has importance NONE. With no channels it returns true whenever app-level
     * notifications are on. Older versions check only the app-level switch.
     */
    @Override public boolean isNotificationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            for (final NotificationChannel channel : notificationManager.getNotificationChannels()) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override public int getVersionCode() {
        return 12;
    }

    @Override public String formatString(String string, String formatSpec) {
        return context.getString(R.string.formatted_message, string, formatSpec);
    }

    @Override public String getPackageName() {
        return context.getPackageName();
    }
}
