package app.callback;

import app.permission.PermissionResult;

/**
 * The answer to a request for several permissions at once.
 */
public interface MultiplePermissionsCallback {
    void onResult(PermissionResult result);
}
