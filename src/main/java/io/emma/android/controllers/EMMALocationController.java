/*
 * Asks for fine location permission, then registers itself as a LocationManager listener on the
 * main looper and turns each fix into an EMMAUserLocationInfo for the callback. A granted
 * permission starts high-precision tracking and makes the device controller the callback. Until a
 * callback is set, fixes are dropped. The last known fix, if there is one, is replayed once
 * through a task posted to the main thread, so the callback can get a value without waiting for a
 * fresh update. stopTrackingLocation unregisters the same listener object.
 */
package io.emma.android.controllers;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.emma.android.interfaces.EMMAPermissionInterface;
import io.emma.android.interfaces.EMMAUserLocationChangedInterface;
import io.emma.android.model.internal.EMMALocationPrecision;
import io.emma.android.model.internal.EMMAUserLocationInfo;
import io.emma.android.utils.EMMALog;

/**
 * Follows the device's location (GPS for high precision, the network otherwise) and hands each
 * new one to the callback.
 */
public class EMMALocationController extends EMMABaseController implements LocationListener {
    /**
     * Together with MIN_DISTANCE_M, this is passed to requestLocationUpdates: at least 60 000 ms
     * and 100 m between delivered fixes.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;
    /**
     * Null until set; while it is null, onLocationChanged ignores fixes.
     */
    private EMMAUserLocationChangedInterface callback;

    public EMMALocationController(EMMAController mainController) {
        super(mainController);
    }

    public void setUserLocationUpdatedCallback(EMMAUserLocationChangedInterface callback) {
        this.callback = callback;
    }

    public void startTrackingLocationWithPermission() {
        getMainController().getPermissionsController().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, new EMMAPermissionInterface() {
            @Override
            public void onPermissionGranted(String permission, boolean isFirstTime) {
                startTrackingLocation(EMMALocationPrecision.HIGH);
                setUserLocationUpdatedCallback(getMainController().getDeviceController());
            }

            @Override
            public void onPermissionDenied(String permission) {
                EMMALog.d("Location permission denied");
            }

            @Override
            public void onPermissionShouldShowRequestPermissionRationale(String permission) {
                EMMALog.d("Location permission should show request rationale");
            }

            @Override
            public void onPermissionWaitingForAction(String permission) {
                EMMALog.d("Location permission waiting for user action");
            }
        });
    }

    public void startTrackingLocation(EMMALocationPrecision precision) {
        LocationManager manager = (LocationManager) getMainController().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // HIGH picks GPS; any other precision, including null, picks the network provider.
        String provider = precision == EMMALocationPrecision.HIGH ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            // Updates are delivered on the main looper, so onLocationChanged runs on the main
            // thread whichever thread calls this.
            manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            final Location last = manager.getLastKnownLocation(provider);
            if (last != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onLocationChanged(last);
                }
            });
        } catch (SecurityException | IllegalArgumentException e) {
            EMMALog.w("Cannot track location: " + e.getMessage());
        }
    }

    public void stopTrackingLocation() {
        LocationManager manager = (LocationManager) getMainController().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Removes this object as listener, the same one registered in startTrackingLocation.
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the Location is filled; the other three fields are passed as null.
        if (callback != null) callback.userLocationChangedListener(new EMMAUserLocationInfo(location, null, null, null));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
