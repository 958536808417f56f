/*
 * Holds the device's OS version and OS build string, both set once in the constructor and read
 * back through getters.
 */
package io.emma.android.model.internal;

public class EMMAFirmwareInfo {
    private final String osVersion, osBuild;

    public EMMAFirmwareInfo(String osVersion, String osBuild) {
        this.osVersion = osVersion;
        this.osBuild = osBuild;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOsBuild() {
        return osBuild;
    }
}
