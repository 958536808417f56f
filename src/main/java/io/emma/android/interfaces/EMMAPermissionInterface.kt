/*
 * Callbacks reporting a permission request's outcome: granted, denied, rationale needed, or
 * awaiting user action.
 */
package io.emma.android.interfaces

interface EMMAPermissionInterface {
    fun onPermissionGranted(permission: String, granted: Boolean)
    fun onPermissionDenied(permission: String)
    fun onPermissionShouldShowRequestPermissionRationale(permission: String)
    fun onPermissionWaitingForAction(permission: String)
}
