/*
 * Mutable holder of the app version, SDK build and language string; each starts null and is filled
 * only through its setter.
 */
package io.emma.android.model.internal;

public class EMMASoftwareInfo {
    private String appVersion, sdkBuild, language;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSdkBuild() {
        return sdkBuild;
    }

    public void setSdkBuild(String sdkBuild) {
        this.sdkBuild = sdkBuild;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
