package bindings;

import android.view.View;
import android.widget.TextView;

import account.profile.VisibilityState;

/**
 * The binding adapters of the profile form: visibility, clicks, and the gender control's state.
 */
public class ViewBindings {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * HIDDEN hides the control; ENABLED and DISABLED show it, clickable or not. A null state
     * changes nothing.
     */
    public static void applyToButton(View view, VisibilityState state) {
        if (state == null) return;
        view.setVisibility(state == VisibilityState.HIDDEN ? View.GONE : View.VISIBLE);
        view.setEnabled(state == VisibilityState.ENABLED);
    }

    public static void applyToLayout(View view, VisibilityState state) {
        if (state == null) return;
        view.setVisibility(state == VisibilityState.HIDDEN ? View.GONE : View.VISIBLE);
    }

    public static void applyToText(TextView view, VisibilityState state) {
        applyToLayout(view, state);
    }
}
