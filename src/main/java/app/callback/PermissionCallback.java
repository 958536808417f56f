package app.callback;

/**
 * The answer to one permission request: granted, denied for good (the system no longer asks), or
 * denied this time.
 */
public interface PermissionCallback {
    void onGranted();

    void onInstantDenial();

    void onCheckLaunchDenial();
}
