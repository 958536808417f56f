/*
 * Contract for asking for one or several permissions, with outcomes reported through callbacks;
 * DexterPermissionRequester implements it using Dexter.
 */
package app.permission;

import java.util.List;

import app.callback.MultiplePermissionsCallback;
import app.callback.PermissionCallback;

public interface PermissionRequester {
    void requestPermission(
            Permission2 permission,
            PermissionCallback callback);

    void requestPermissions(
            List<Permission2> permissions,
            MultiplePermissionsCallback callback);
}
