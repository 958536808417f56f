package io.emma.android.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values that must not come back from a backup on a new install: whether the install
 * attribution was sent, and the install date. They live in their own preferences file.
 */
public class EMMANoBackupDataStoreController {
    private final SharedPreferences preferences;

    public EMMANoBackupDataStoreController(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("kEMMANoBackupFile", Context.MODE_PRIVATE);
    }

    public void applyInstallAttributionAsSent() {
        preferences.edit().putBoolean("eMMa_InstallAttributionSent", true).apply();
    }

    public boolean isInstallAttributionSent() {
        return preferences.getBoolean("eMMa_InstallAttributionSent", false);
    }

    public void applyInstallDate(String day) {
        preferences.edit().putString("eMMa_InstallDate", day).apply();
    }

    public String installDate() {
        return preferences.getString("eMMa_InstallDate", null);
    }
}
