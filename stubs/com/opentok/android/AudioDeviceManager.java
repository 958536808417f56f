// Stand-in for the OpenTok video SDK's audio device manager (not served here): one device.
package com.opentok.android;

public class AudioDeviceManager {
    private static final BaseAudioDevice device = new BaseAudioDevice();

    public static BaseAudioDevice getAudioDevice() {
        return device;
    }
}
