/*
 * Combined outcome of a multi-permission request, as computed by toPermissionResult.
 */
package app.permission;

public enum PermissionResult {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    /**
     * Chosen when at least one denied permission was permanently denied.
     */
    PERMISSION_DENIED_APP_OP
}
