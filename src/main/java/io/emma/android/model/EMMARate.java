package io.emma.android.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.emma.android.utils.EMMALog;

import java.util.Date;

/**
 * The EMMARate shows a dialog asking the user to rate the application on the store. Whether the dialog is shown depends on whether it was
 * shown before, on the "later" choice, on the configured frequency and on app version changes.
 */
public class EMMARate implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * These keys name values in the preferences file; renaming any of them drops the stored state
     * and the dialog acts as if it was never shown.
     */
    private final static String FIRST_TIME_DIALOG = "first_time_dialog";
    private final static String LAST_FREQUENCY_SHOW = "last_frequency_show";
    private final static String LAST_VERSION_KEY = "last_version_rate";
    private final static String REMIND_ME_LATER = "remind_me_later";
    private String applicationId, title, message, rate, later, dismiss;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnClickListener clickListener;
    private Activity context;
    private AlertDialog.Builder dialogBuilder = null;
    /**
     * 0 turns off the hours-based repeat; afterUpdateVersion false turns off the version check.
     */
    private int rateFrequency = 0;
    private boolean customMessage = false;
    private Integer REQUEST_CODE = null;
    private NotShowCallback notShowCallback = null;
    private boolean afterUpdateVersion = false;
    private SharedPreferences preferences;

    public EMMARate(Activity context) {
        this.context = context;
        // State lives in this preferences file, so it survives restarts and is shared by every
        // EMMARate created in the app.
        preferences = this.context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
    }

    /**
     * Checks if the rate dialog has to be shown
     *
     * @return True if the dialog has to be shown, false in any other case
     */
    private boolean checkIfAlertWillBeShown() {
        // Order of checks: first run, elapsed hours, a pending "later", then an app version
        // change. key records which flag caused the show so only that flag is reset below.
        String key = FIRST_TIME_DIALOG;
        if (!preferences.getBoolean(FIRST_TIME_DIALOG, true)) {
            // Returns before any write: the frequency path resets no flag, and showRateDialog
            // stores the new time.
            if (rateFrequency != 0 && inTime())
                return true;
            key = REMIND_ME_LATER;
            if (!preferences.getBoolean(REMIND_ME_LATER, false)) {
                if (afterUpdateVersion) {
                    // Shows only when the installed version differs from the one saved when the
                    // dialog was last shown; nothing is reset here.
                    return !getAppVersion().equals(preferences.getString(LAST_VERSION_KEY, ""));
                } else {
                    return false;
                }
            }
        }
        // Reset the flag that caused the dialog to be shown
        preferences.edit().putBoolean(key, false).apply();
        return true;
    }

    private String getAppVersion() {
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            EMMALog.d("App version not found for rate");
        }
        return appVersion;
    }

    private String getApplicationName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        String applicationName = (String) (applicationInfo != null ?
                packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
        return applicationName;
    }

    /**
     * Method to convert hours to Milliseconds.
     *
     * @return The number of milliseconds
     */
    private long hoursToMiliSeconds(int hours) {
        // The long constant makes the product long, so large values do not overflow int: 24 hours
        // gives 86,400,000 ms, and 1,000 hours gives 3,600,000,000, above the int maximum.
        return hours * 3600000L;
    }

    /**
     * Tests if at least rateFrequency hours have passed since the dialog was last shown
     *
     * @return True if the frequency range is ok, false in any other case
     */
    private boolean inTime() {
        // With no stored time the base is 0, so any positive frequency passes. Last shown at T
        // with frequency 24, it passes again from T + 86,400,000 ms inclusive.
        return preferences.getLong(LAST_FREQUENCY_SHOW, 0) + hoursToMiliSeconds(rateFrequency) <= new Date().getTime();
    }

    /**
     * Shows the default rate dialog, with default texts unless a custom message was set.
     */
    private void showDefaultDialog() {
        // Default texts are used only when whitCustomMessage was not called, so custom texts are
        // never overwritten.
        if (!customMessage) {
            title = "Rate " + getApplicationName(context.getApplicationContext());
            message = "If you enjoy using " + getApplicationName(context.getApplicationContext()) + ", " +
                    "please take a moment to rate it. "
                    + "Thanks for your support!";
            rate = "Rate!";
            later = "Later";
            dismiss = "No thanks";
        }
        AlertDialog defaultDialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(rate, this)
                .setNegativeButton(dismiss, this)
                .setNeutralButton(later, this).setOnCancelListener(this).create();
        defaultDialog.show();
    }

    /**
     * Method that shows the final custom Alert
     */
    private void showDialog(AlertDialog.Builder dialogBuilder) {
        AlertDialog customDialog = dialogBuilder.create();
        customDialog.show();
        // Buttons exist only after show, so their texts are read afterwards; setting them again
        // with this class as listener routes custom dialog clicks through onClick and its
        // preference updates.
        String rate = (String) customDialog.getButton(AlertDialog.BUTTON_POSITIVE).getText();
        String later = (String) customDialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText();
        String dismiss = (String) customDialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText();
        customDialog.setButton(AlertDialog.BUTTON_POSITIVE, rate, this);
        customDialog.setButton(AlertDialog.BUTTON_NEUTRAL, later, this);
        customDialog.setButton(AlertDialog.BUTTON_NEGATIVE, dismiss, this);
        customDialog.setOnCancelListener(this);
    }

    /**
     * Stores the current app version and time of showing, marks the first time as over and shows the custom or default dialog.
     */
    private void showRateDialog() {
        // Saved before the dialog appears, so it counts as shown even if the user leaves without
        // pressing a button; this time is the base for the frequency check.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_VERSION_KEY, getAppVersion());
        editor.putBoolean(FIRST_TIME_DIALOG, false);
        editor.putLong(LAST_FREQUENCY_SHOW, new Date().getTime());
        editor.apply();
        // A custom builder takes priority, and then the texts from whitCustomMessage are not used.
        if (dialogBuilder != null)
            showDialog(dialogBuilder);
        else
            showDefaultDialog();
    }

    /**
     * Shows the rate dialog if the configured conditions allow it, otherwise notifies the not show callback
     */
    public EMMARate init() {
        if (checkIfAlertWillBeShown()) {
            showRateDialog();
        } else {
            if (notShowCallback != null)
                notShowCallback.then();
        }
        return this;
    }

    /**
     * Custom callback for cancel action on the AlertDialog
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling writes no preference, so like "No thanks" it leaves later showings to the
        // frequency or version checks.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = preferences.edit();
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId));
                    EMMALog.d("market://details?id=" + getApplicationName(context.getApplicationContext()));
                    // With a request code the click listener is not called; the outcome comes back
                    // through the activity result instead.
                    if (REQUEST_CODE != null) {
                        context.startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        context.startActivity(intent);
                        if (clickListener != null)
                            clickListener.onClick(dialog, which);
                    }
                } catch (ActivityNotFoundException e) {
                    EMMALog.d("No Play Store installed");
                }
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                // Makes the next init show the dialog again, after which checkIfAlertWillBeShown
                // resets the flag.
                editor.putBoolean(REMIND_ME_LATER, true);
                if (clickListener != null)
                    clickListener.onClick(dialog, which);
                break;
            // "No thanks" writes nothing, so only the frequency or version checks can bring the
            // dialog back.
            case AlertDialog.BUTTON_NEGATIVE:
                if (clickListener != null)
                    clickListener.onClick(dialog, which);
                break;
        }
        editor.apply();
        dialog.dismiss();
    }

    /**
     * Sets a request code so the store is opened with startActivityForResult
     */
    public EMMARate setActivityOnResultCode(int REQUEST_CODE) {
        this.REQUEST_CODE = REQUEST_CODE;
        return this;
    }

    /**
     * Sets the applicationId used to open the store page of the app
     */
    public EMMARate setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    /**
     * You can pass any builder for an alert dialog you want to show
     */
    public EMMARate setCustomDialog(AlertDialog.Builder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
        return this;
    }

    /**
     * Callback which can be set to be notified when a Rate Dialog is being omitted because of the configuration.
     */
    @SuppressWarnings("unused")
    public EMMARate setNotShowCallback(NotShowCallback notShowCallback) {
        this.notShowCallback = notShowCallback;
        return this;
    }

    /**
     * Custom callback for cancel action on the AlertDialog
     */
    public EMMARate setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Custom callback for click action on the AlertDialog
     */
    public EMMARate setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        return this;
    }

    /**
     * Method to set the frequency to show the alert for rate your app each x hours
     */
    public EMMARate setRateFrequency(int hours) {
        this.rateFrequency = hours;
        return this;
    }

    /**
     * Show alert after the app version changes. This option activates the check for the version
     *
     * @param showAfterUpdateVersion true activates the option, false deactivates it.
     */
    @SuppressWarnings("unused")
    public EMMARate setShowAfterUpdateVersion(boolean showAfterUpdateVersion) {
        this.afterUpdateVersion = showAfterUpdateVersion;
        return this;
    }

    /**
     * Method to set custom message for the Alert Dialog
     *
     * @param title   setTitle - title of alert
     * @param message setMessage - message of alert
     * @param rate    setPositiveText - text of positive button
     * @param later   setNeutralButton - text of not now button
     * @param dismiss setNegativeText - text of negative button
     */
    public EMMARate whitCustomMessage(@NonNull String title, @NonNull String message, @NonNull String rate, @NonNull String later, @NonNull String
            dismiss) {
        this.title = title;
        this.message = message;
        this.rate = rate;
        this.later = later;
        this.dismiss = dismiss;
        customMessage = true;
        return this;
    }

    @SuppressWarnings("unused")
    public interface NotShowCallback {
        /**
         * This callback is fired when {@link #init()} decides not to show the dialog.
         */
        void then();
    }
}
