/*
 * Requests Android runtime permissions through the Dexter library, turning the app's Permission2
 * values into Manifest permission strings and Dexter's responses into the app's own callbacks. A
 * single request reports a grant, a permanent denial or an ordinary denial to PermissionCallback.
 * A multi-permission request folds Dexter's report into one PermissionResult through
 * toPermissionResult. Both kinds of request use the Context injected at construction and skip any
 * rationale step.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiplePermissionsCallback;
import app.callback.PermissionCallback;
import javax.inject.Inject;

public class DexterPermissionRequester implements PermissionRequester {

    /**
     * Passed to Dexter.withContext for every request this instance starts.
     */
    public final Context context;

    @Inject
    public DexterPermissionRequester(Context context) {
        this.context = context;
    }

    @Override
    public void requestPermission(
            Permission2 permission,
            PermissionCallback callback
    ) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A null callback is allowed: the request still runs, but its outcome is dropped.
                if (callback != null) {
                    // A permanent denial goes to onInstantDenial and any other denial to
                    // onCheckLaunchDenial, so the caller can tell the two apart.
                    if (response.isPermanentlyDenied()) {
                        callback.onInstantDenial();
                    } else {
                        callback.onCheckLaunchDenial();
                    }
                }
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
                    PermissionRequest permission,
                    PermissionToken token
            ) {
                // Continues the request at once instead of cancelling it, so no rationale is shown
                // before the request proceeds.
                token.continuePermissionRequest();
            }
        };

        // check() only starts the request; the outcome arrives later through the listener, not as
        // a return value.
        Dexter
                .withContext(this.context)
                .withPermission(this.permissionName(permission))
                .withListener(listener)
                .check();
    }

    @Override
    public void requestPermissions(
            List<Permission2> permissions,
            MultiplePermissionsCallback callback
    ) {
        MultiplePermissionsListener listener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions,
                    PermissionToken token
            ) {
                // As in the single case, the request continues without showing a rationale.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // With a null callback the report is computed by Dexter but ignored here.
                if (callback != null) {
                    PermissionResult result = toPermissionResult(report);
                    callback.onResult(result);
                }
            }
        };

        // Names keep the input order, and NONE maps to an empty string.
        List<String> permissionNames = this.permissionNames(permissions);

        Dexter
                .withContext(this.context)
                .withPermissions(permissionNames)
                .withListener(listener)
                .check();
    }

    // A single permanently denied permission makes the whole request count as permanently denied.
    public final PermissionResult toPermissionResult(
            MultiplePermissionsReport report
    ) {
        // All granted wins first; otherwise any permanent denial gives APP_OP. For example, with
        // three requested, two denied and one of those permanent, the result is
        // PERMISSION_DENIED_APP_OP; if neither denial is permanent, it is PERMISSION_DENIED.
        if (report.areAllPermissionsGranted()) {
            return PermissionResult.PERMISSION_GRANTED;
        }

        for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
            if (response.isPermanentlyDenied()) {
                return PermissionResult.PERMISSION_DENIED_APP_OP;
            }
        }

        return PermissionResult.PERMISSION_DENIED;
    }

    public final String permissionName(
            Permission2 permssion
    ) {
        // Stays empty for NONE, the only constant no case handles.
        String permissionName = "";

        switch (permssion) {
            case CAMERA: {
                permissionName = Manifest.permission.CAMERA;
                break;
            }
            case RECORD_AUDIO: {
                permissionName = Manifest.permission.RECORD_AUDIO;
                break;
            }
            case MODIFY_AUDIO_SETTINGS: {
                permissionName = Manifest.permission.MODIFY_AUDIO_SETTINGS;
                break;
            }
            case WRITE_EXTERNAL_STORAGE: {
                permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            }
            case POST_NOTIFICATIONS: {
                permissionName = Manifest.permission.POST_NOTIFICATIONS;
                break;
            }
            default: {
                break;
            }
        }

        return permissionName;
    }

    public final List<String> permissionNames(
            List<Permission2> permissions
    ) {
        // A fresh list per call, one entry per input in the same order, so duplicates are kept.
        List<String> permissionNames = new ArrayList<>();

        for (Permission2 permission : permissions) {
            permissionNames.add(this.permissionName(permission));
        }

        return permissionNames;
    }
}
