// Stand-in for the OpenTok video SDK's audio device (not served here): no sound; it keeps the
// output route it is set to.
package com.opentok.android;

public class BaseAudioDevice {
    public enum OutputMode { SpeakerPhone, Handset }

    private OutputMode outputMode = OutputMode.SpeakerPhone;

    public OutputMode getOutputMode() {
        return outputMode;
    }

    public boolean setOutputMode(OutputMode mode) {
        outputMode = mode;
        return true;
    }
}
