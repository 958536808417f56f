/*
 * Turns an EditText's input on or off through setEnabled, so callers pass only the field.
 */
package util;

import android.widget.EditText;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void enable(EditText input) {
        input.setEnabled(true);
    }

    public static void disable(EditText input) {
        input.setEnabled(false);
    }
}
