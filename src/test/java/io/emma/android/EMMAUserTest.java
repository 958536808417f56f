/*
 * Checks user-facing parts of the EMMA SDK under Robolectric: the user id and device info
 * delivered to the current activity, tracked location added to the base request parameters,
 * runtime permission requests, and the rate dialog. The tests call EMMAController's
 * sub-controllers directly after a session has been started with EmmaTesting. Robolectric shadows
 * are used to grant permissions, set a last known location, run the main looper and read the
 * activities started from a screen.
 */
package io.emma.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import io.emma.android.activities.PermissionsActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.interfaces.EMMAPermissionInterface;
import io.emma.android.interfaces.EMMAUserInfoInterface;
import io.emma.android.model.EMMARate;
import io.emma.android.model.internal.EMMALocationPrecision;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMMAUserTest {

    /** A screen that asks for the user's id and info. */
    public static class UserScreen extends Activity implements EMMAUserInfoInterface {
        /**
         * Starts at -1 so that a delivered id of 0 shows the callback ran.
         */
        int userId = -1;
        JSONObject userInfo;

        @Override
        public void OnGetUserID(int id) {
            userId = id;
        }

        @Override
        public void OnGetUserInfo(JSONObject info) {
            userInfo = info;
        }
    }

    @Test
    public void userIdAndInfoReachTheCurrentScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EmmaTesting.startSession(app);
        // The device id must be stored before the user id and info are asked for.
        EmmaTesting.await(() -> EmmaTesting.hasDeviceId(app));
        UserScreen screen = Robolectric.buildActivity(UserScreen.class).setup().get();
        EMMAController controller = new EMMAController(app);

        // Neither call returns a value; results reach the current screen through
        // EMMAUserInfoInterface, and the assertions right after show they arrive before the calls
        // return.
        controller.getDataController().getUserID();
        controller.getDeviceController().getUserInfo();

        assertEquals(0, screen.userId);
        // The device info JSON carries the device model under DEVICE.
        assertEquals(android.os.Build.MODEL, screen.userInfo.getString("DEVICE"));
    }

    @Test
    public void trackedLocationGoesWithTheRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both the permission and a last known GPS fix have to be in place before trackLocation
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4);
        here.setLongitude(-3.7);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        EmmaTesting.startSession(app);
        EMMAController controller = new EMMAController(app);

        controller.getDeviceController().trackLocation(EMMALocationPrecision.HIGH);
        // Running the main looper's pending tasks lets any work that trackLocation posted finish
        // before the request map is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Coordinates are kept as strings in the base map that goes with every request, so 40.4
        // reads back as text.
        assertEquals("40.4", controller.getWebServiceController().getBaseRequestMap().get("LATITUDE"));
        assertEquals("-3.7", controller.getWebServiceController().getBaseRequestMap().get("LONGITUDE"));
    }

    @Test
    public void permissionIsAskedOnlyWhenNotGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EmmaTesting.startSession(app);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        EMMAController controller = new EMMAController(app);
        List<String> granted = new ArrayList<>();
        EMMAPermissionInterface listener = new EMMAPermissionInterface() {
            @Override
            public void onPermissionGranted(String permission, boolean isFirstTime) {
                granted.add(permission);
            }

            @Override
            public void onPermissionDenied(String permission) {
            }

            @Override
            public void onPermissionShouldShowRequestPermissionRationale(String permission) {
            }

            @Override
            public void onPermissionWaitingForAction(String permission) {
            }
        };

        // Push permission has not been granted, so the controller starts PermissionsActivity from
        // the screen created above to ask for it.
        controller.getPushController().checkPushNotificationPermission(listener);
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the grant, checkPermission reports through onPermissionGranted, and the permission
        // name is the first entry recorded.
        controller.getPermissionsController().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, listener);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, granted.get(0));
    }

    @Test
    public void rateDialogIsShownOnceAndRateOpensTheStore() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> notShown = new ArrayList<>();

        new EMMARate(screen).setApplicationId("com.telretra.app").init();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The positive button is expected to open the store page for the given application id; the
        // started intent is read after the main looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.telretra.app", shadowOf(screen).getNextStartedActivity().getDataString());

        // A second EMMARate on the same screen runs the not-show callback during init, which the
        // test takes as the dialog being shown only once.
        new EMMARate(screen).setNotShowCallback(() -> notShown.add("later")).init();
        assertTrue(notShown.contains("later"));
    }
}
