/*
 * Callback with no arguments, fired through onDeviceInfoUpdated.
 */
package io.emma.android.interfaces;

public interface EMMADeviceInfoUpdated {
    void onDeviceInfoUpdated();
}
