/*
 * Turns navigation requests into calls on an AppCompatActivity that subclasses supply through
 * getActivity. It covers going back, finishing, opening URLs or this app's settings screen,
 * restarting, showing a date picker or dialog, and swapping fragments in the container given by
 * getContainerId. Most methods first check that the activity exists and is not destroyed, and
 * otherwise do nothing.
 */
package app.base2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telretra.app.AppResources;
import com.telretra.app.presentation.base.BaseActivity;

import androidx.annotation.IdRes;

import java.util.Calendar;

/**
 * A {@link NavigationDelegate} that navigates by using an AppCompatActivity.
 * This provides the basic navigation using Activities or Fragments.
 *
 */
public abstract class NavigationDelegate {
    /**
     * Passed to startActivityForResult, so the activity's result callback can recognise the return
     * from the settings screen by this code.
     */
    public static final int REQUEST_CODE_APP_SETTINGS = 456;

    public abstract AppCompatActivity getActivity();
    public abstract @IdRes int getContainerId();
    public abstract void attachActivity(BaseActivity<?, ?> baseActivity);
    public abstract boolean isAttached();

    public void navigateBack() {
        getActivity().onBackPressed();
    }

    public void close() {
        getActivity().finish();
    }

    public void closeAll() {
        getActivity().finishAffinity();
    }

    public void openUrl(String url) {
        if (getActivity() == null || getActivity().isDestroyed()) return;

        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openAppSettings() {
        if (getActivity() == null || getActivity().isDestroyed()) return;

        // The "package:" URI points the details screen at this app's own package.
        Intent appSettingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        getActivity().startActivityForResult(appSettingsIntent, REQUEST_CODE_APP_SETTINGS);
    }

    public void showDatePicker(Calendar minDate, Calendar maxDate, DatePickerDialog.OnDateSetListener onDateSet) {
        // The picker opens on the current date. The month from Calendar is zero-based, which is
        // what DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), AppResources.MenuIds.datePickerTheme, onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Either bound may be null, which leaves that end of the range open.
        if (minDate != null) {
            datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
           datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        datePicker.show();
    }

    public void restart() {
        if (getActivity() == null || getActivity().isDestroyed()) return;

        // Finishing and then restarting the same Intent recreates the screen.
        // overridePendingTransition(0, 0) removes the switch animation.
        getActivity().finish();
        getActivity().startActivity(getActivity().getIntent());
        getActivity().overridePendingTransition(0, 0);
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag)
    {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        dialogFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), tag);
    }

    public void replaceFragment(Fragment fragment,String tag) {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        // The four animations are, in order, enter, exit, pop-enter and pop-exit. Because the
        // transaction is added to the back stack under the tag, a back press undoes the replace.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AppResources.AttrIds.themeAttrB,
                        AppResources.AttrIds.themeAttrC,
                        AppResources.AttrIds.themeAttrA,
                        AppResources.AttrIds.themeAttrD)
                .replace(
                        getContainerId(),
                        fragment)
                .addToBackStack(tag)
                .commit();
    }

    public void addFragment(Fragment fragment) {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        // This replaces whatever the container holds. With the back stack disallowed, a back press
        // does not return to the previous fragment.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(
                        getContainerId(),
                        fragment)
                .disallowAddToBackStack()
                .commit();
    }


}
