/*
 * Callback handed the loaded Drawable through onLoaded.
 */
package io.emma.android.interfaces;

import android.graphics.drawable.Drawable;

public interface EMMALoadImageInterface {
    void onLoaded(Drawable drawable);
}
