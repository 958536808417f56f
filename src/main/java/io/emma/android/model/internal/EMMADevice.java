/*
 * Mutable holder for the device's ids and model and for its connection, firmware, software and
 * location info. Each value is set separately and stays null until set.
 */
package io.emma.android.model.internal;

/**
 * The device as the tracker sees it; sent with every transmit object.
 */
public class EMMADevice {
    private String uuid, uidType, model, deviceId;
    private EMMAConnectionInfo connectionInfo;
    private EMMAFirmwareInfo firmwareInfo;
    private EMMASoftwareInfo softwareInfo;
    private EMMAUserLocationInfo locationInfo;

    public boolean haveUUID() {
        // False both when no UUID was set and when it is an empty string.
        return uuid != null && !uuid.isEmpty();
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Reads the uidType field, which setUidType writes.
     */
    public String getUdidType() {
        return uidType;
    }

    public void setUidType(String uidType) {
        this.uidType = uidType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the value written by setDeviceId; the getter and setter have different names for the
     * same field.
     */
    public String getAndroidId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public EMMAConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(EMMAConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public EMMAFirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public void setFirmwareInfo(EMMAFirmwareInfo firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }

    public EMMASoftwareInfo getSoftwareInfo() {
        return softwareInfo;
    }

    public void setSoftwareInfo(EMMASoftwareInfo softwareInfo) {
        this.softwareInfo = softwareInfo;
    }

    public EMMAUserLocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(EMMAUserLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
