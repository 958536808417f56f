/*
 * Asks the user for one runtime permission on behalf of the SDK. A caller starts it with the
 * intent from createIntent. The permission named in the extras is checked against a fixed
 * allow-list, and each step is reported through the shared static permissionControllerListener. A
 * permission that is already held is reported as granted at once. Otherwise the listener hears
 * first whether a rationale is needed, or the system dialog is shown and its answer is reported
 * later.
 */
package io.emma.android.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.emma.android.interfaces.EMMAPermissionInterface
import io.emma.android.utils.EMMALog

/**
 * This activity is responsible to handle all runtime requested permissions for the EMMA SDK
 *
 * @hide
 */
class PermissionsActivity : Activity() {

    /**
     * Only these two permissions are accepted; any other name in the extras makes the activity
     * finish without asking.
     */
    private val validPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.POST_NOTIFICATIONS,
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBundleParams(intent.extras)
    }

    /**
     * A new intent that reaches a running instance is handled exactly like a fresh start.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleBundleParams(intent.extras)
    }

    private fun handleBundleParams(bundle: Bundle?) {
        if (bundle == null) {
            finish()
            return
        }
        val permission = bundle.getString(EXTRA_PERMISSION_TYPE)

        if (permission != null && validPermissions.contains(permission)) {
            requestPermission(permission)
        } else {
            finish()
        }
    }

    private fun requestPermission(permission: String) {
        try {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // The listener is told that a decision is pending before either the rationale path
                // or the system dialog path is taken.
                permissionControllerListener?.onPermissionWaitingForAction(permission)

                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permission)

                // When a rationale is needed, the choice is left to the listener and the activity
                // does not finish here. Otherwise the system dialog is shown, and its answer
                // arrives in onRequestPermissionsResult.
                if (shouldShowRationale) {
                    permissionControllerListener?.onPermissionShouldShowRequestPermissionRationale(permission)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(permission), PERMISSION_REQUEST_CODE)
                }
            } else {
                // The false flag marks a permission that was already held, unlike the true flag
                // sent after the user grants it in the dialog.
                permissionControllerListener?.onPermissionGranted(permission, false)
                finish()
            }
        } catch (e: Throwable) {
            // Any throwable raised while checking or requesting is logged, and the activity is
            // closed.
            EMMALog.e("Error requesting permission $e")
            finish()
        }
    }

    /**
     * Every close, on any path, gets the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A cancelled request delivers empty arrays
        if (requestCode == PERMISSION_REQUEST_CODE && permissions.isNotEmpty()) {
            val permission: String = permissions[0]

            // The listener is notified 500 ms later on a Handler bound to the current thread's
            // looper. The finish call below runs at once, so the callback comes after the activity
            // has started closing.
            Handler().postDelayed({
                try {
                    // An empty grantResults array is reported as a denial.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionControllerListener?.onPermissionGranted(permission, true)
                    } else {
                        permissionControllerListener?.onPermissionDenied(permission)
                    }

                } catch (e: Exception) {
                    EMMALog.e("Error notifying permission request")
                }
            }, 500)
        }
        // The activity finishes after any result, even one with another request code or no
        // permissions.
        finish()
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 678
        private const val EXTRA_PERMISSION_TYPE = "extra_permission_type"
        /**
         * Callbacks only reach a listener set here. While it is null, every notification is
         * skipped.
         */
        var permissionControllerListener: EMMAPermissionInterface ?= null

        /**
         * Create an intent to be executed
         *
         * @param activity   activity that will call request permission
         * @param permission exact [Manifest.permission]
         * @return the intent populated with permission info
         */
        fun createIntent(activity: Activity, permission: String): Intent {
            // The permission name travels as a string extra under EXTRA_PERMISSION_TYPE, which
            // handleBundleParams reads back.
            val intent = Intent(activity, PermissionsActivity::class.java)
            val data = Bundle()
            data.putString(EXTRA_PERMISSION_TYPE, permission)
            intent.putExtras(data)
            return intent
        }
    }
}
