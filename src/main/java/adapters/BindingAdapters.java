/*
 * Static setters that turn a boolean into a view's visibility and attach a click listener.
 */
package adapters;

import android.view.View;

/**
 * The binding adapters that the layouts' bindings call.
 */
public class BindingAdapters {

    public static void setVisible(View view, boolean visible) {
        // False gives GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
