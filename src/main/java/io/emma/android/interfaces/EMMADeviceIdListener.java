/*
 * Callback handed a device id string through onObtained.
 */
package io.emma.android.interfaces;

public interface EMMADeviceIdListener {
    void onObtained(String deviceId);
}
