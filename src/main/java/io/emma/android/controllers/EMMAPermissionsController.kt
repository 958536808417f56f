/*
 * Queues runtime permission requests so that only one PermissionsActivity is waiting at a time.
 * checkPermission answers at once when the permission is already granted or needs a rationale.
 * Otherwise it stores the caller's listener under the permission name and starts the activity,
 * unless a launch is already waiting. The activity reports back through this controller's
 * EMMAPermissionInterface methods, which forward the result to the stored listener and then
 * dispatch the next queued request. The queue, the waiting flag and the lock live in the
 * companion, so every instance shares them.
 */
package io.emma.android.controllers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.emma.android.activities.PermissionsActivity
import io.emma.android.interfaces.EMMAPermissionInterface
import io.emma.android.utils.EMMALog
import java.util.concurrent.ConcurrentHashMap

class EMMAPermissionsController(emmaController: EMMAController) :
    EMMABaseController(emmaController), EMMAPermissionInterface {
    /**
     * Removes the permission request
     *
     * @param permission
     */
    private fun checkIfPendingPermissionRequests(permission: String) {
        // Called with the lock held by each result callback. It clears the waiting flag and the
        // finished entry, then replays queued requests until one launches the activity again
        // (setting the flag) or the queue is empty.
        isWaitingForExecution = false
        permissionsRequest.remove(permission)
        while (!isWaitingForExecution && !permissionsRequest.isEmpty()) {
            // ConcurrentHashMap iteration order is unspecified, so the request picked here is not
            // necessarily the oldest one.
            val e = permissionsRequest.entries.last()
            val activity = mainController.currentActivity
            // Without a usable activity the requests stay queued for a later dispatch.
            if (activity == null || activity.isFinishing) break
            // Taken out before re-dispatching; checkPermission queues it again if it launches.
            permissionsRequest.remove(e.key)
            // synchronized is reentrant, so calling checkPermission while holding syncObject does
            // not deadlock. A granted or rationale result answers the listener directly without
            // queueing it again.
            checkPermission(e.key, e.value)
        }
    }

    fun checkPermission(permission: String, permissionInterface: EMMAPermissionInterface) {
        synchronized(syncObject) {
            try {
                val ctx = mainController.applicationContext
                if (isPermissionGranted(ctx, permission)) {
                    permissionInterface.onPermissionGranted(permission, false)
                    EMMALog.d("Permission $permission is already granted")
                    return
                }
                val currentActivity = mainController.currentActivity
                if (currentActivity == null || currentActivity.isFinishing) {
                    EMMALog.w("Execution permission method must be on activity main thread")
                    return
                }
                if (shouldPermissionRationale(currentActivity, permission)) {

                    // User don't want to allow this permission
                    permissionInterface.onPermissionShouldShowRequestPermissionRationale(permission)
                    EMMALog.d("Permission $permission shouldPermissionRationale")
                    return
                }
                // A second request for the same permission replaces the earlier listener, and that
                // earlier listener then gets no callback.
                permissionsRequest[permission] = permissionInterface
                // A request queued behind a running one waits for checkIfPendingPermissionRequests
                // to dispatch it.
                if (isWaitingForExecution) {
                    EMMALog.d("Executing permission. Waiting for $permission")
                    return
                }
                isWaitingForExecution = true
                // PermissionsActivity reports its result through this static listener.
                PermissionsActivity.permissionControllerListener = this
                val intent = PermissionsActivity.createIntent(currentActivity, permission)
                currentActivity.startActivity(intent)
            } catch (e: Throwable) {
                EMMALog.e(e)
            }
        }
    }

    override fun onPermissionDenied(permission: String) {
        try {
            synchronized(syncObject) {
                // The listener is looked up before checkIfPendingPermissionRequests removes its
                // entry.
                permissionsRequest[permission]?.onPermissionDenied(permission)
                checkIfPendingPermissionRequests(permission)
            }
        } catch (e: Throwable) {
            EMMALog.e("Error removing pending permission request")
        }
    }

    override fun onPermissionGranted(permission: String, isNewGrant: Boolean) {
        try {
            synchronized(syncObject) {
                permissionsRequest[permission]?.onPermissionGranted(permission, isNewGrant)
                checkIfPendingPermissionRequests(permission)
            }
        } catch (e: Throwable) {
            EMMALog.e("Error removing pending permission request")
        }
    }

    override fun onPermissionShouldShowRequestPermissionRationale(permission: String) {
        try {
            synchronized(syncObject) {
                permissionsRequest[permission]
                    ?.onPermissionShouldShowRequestPermissionRationale(permission)
                checkIfPendingPermissionRequests(permission)
            }
        } catch (e: Throwable) {
            EMMALog.e("Error removing pending permission request")
        }
    }

    override fun onPermissionWaitingForAction(permission: String) {
        try {
            synchronized(syncObject) {
                // The next request is not dispatched here, because this permission's request is
                // still open.
                permissionsRequest[permission]?.onPermissionWaitingForAction(permission)
            }
        } catch (e: Throwable) {
            EMMALog.e("Error removing pending permission request")
        }
    }

    companion object {
        private val permissionsRequest = ConcurrentHashMap<String, EMMAPermissionInterface>()

        /**
         * Read and written only while syncObject is held.
         */
        private var isWaitingForExecution = false
        private val syncObject = Any()

        fun isPermissionGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        fun shouldPermissionRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
