/*
 * Drives LoadingDialog and LoadingDialogSource inside a Robolectric activity and reads their views
 * through the public binding fields. Each test configures a dialog, shows it, then idles the main
 * looper so queued UI work has run before the views are checked. The error dialog tests check that
 * setSubtitle fills the message view, setTitle labels the positive button, and the negative button
 * stays hidden until a negative callback is set. They also check that a click runs the chosen
 * callback. The spinner test checks its label text and that dismissLoading hides it.
 */
package app.loading.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import indicator.LoadingDialogSource;

/** The error dialog and the spinner, drawn through their layouts' bindings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh, fully started activity per test gives each dialog a window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void errorDialogShowsItsTextsAndRunsTheChosenAction() {
        LoadingDialog dialog = new LoadingDialog(activity);
        // Lambdas cannot assign captured locals, so the callback records that it ran in an array
        // element.
        boolean[] ran = new boolean[2];
        dialog.setSubtitle("The server did not answer.");
        dialog.setTitle("Retry");
        dialog.setPositiveCallback(() -> ran[0] = true);
        dialog.show();
        // Runs work posted to the main looper by show() so the bindings hold their final texts and
        // visibility.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The server did not answer.", dialog.binding.messageView.getText().toString());
        assertEquals("Retry", dialog.binding.positiveButton.getText().toString());
        assertEquals(View.GONE, dialog.binding.negativeButton.getVisibility());

        dialog.binding.positiveButton.performClick();
        assertTrue(ran[0]);
        // A positive click both runs the callback and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNegativeActionShowsTheSecondButton() {
        LoadingDialog dialog = new LoadingDialog(activity);
        boolean[] ran = new boolean[1];
        dialog.setNegativeCallback(() -> ran[0] = true);
        // setMessage supplies the negative button's label, as the assertions below show.
        dialog.setMessage("Cancel");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dialog.binding.negativeButton.getVisibility());
        assertEquals("Cancel", dialog.binding.negativeButton.getText().toString());
        dialog.binding.negativeButton.performClick();
        assertTrue(ran[0]);
    }

    @Test
    public void spinnerShowsItsMessage() {
        LoadingDialogSource spinner = new LoadingDialogSource(activity);
        spinner.showWithMessage("Checking your session");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(spinner.isShowing());
        assertEquals("Checking your session", spinner.binding.label.getText().toString());
        // No looper idle follows, so dismissLoading must hide the spinner at once for the
        // assertion to pass.
        spinner.dismissLoading();
        assertFalse(spinner.isShowing());
    }
}
