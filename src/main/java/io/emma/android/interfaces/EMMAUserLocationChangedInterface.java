/*
 * Callback the location controller calls with each new fix's info.
 */
package io.emma.android.interfaces;

import io.emma.android.model.internal.EMMAUserLocationInfo;

public interface EMMAUserLocationChangedInterface {
    void userLocationChangedListener(EMMAUserLocationInfo info);
}
