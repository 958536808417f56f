/*
 * applyInputStyle masks the field. applyInputBehavior installs a touch listener that switches
 * between that mask and no transformation; it treats null as shown and anything else as masked.
 */
package utils;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The password field: masked, and a touch on its end shows or hides the password.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void applyInputStyle(EditText input) {
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public static void applyInputBehavior(EditText input) {
        input.setOnTouchListener((view, event) -> {
            // Only a lift in the right quarter toggles. For a 400-pixel field, x must be at least
            // 300; anything else returns false, so normal touch handling runs.
            if (event.getAction() != MotionEvent.ACTION_UP || event.getX() < view.getWidth() * 0.75f) {
                return false;
            }
            input.setTransformationMethod(input.getTransformationMethod() == null
                    ? PasswordTransformationMethod.getInstance() : null);
            return true;
        });
    }
}
