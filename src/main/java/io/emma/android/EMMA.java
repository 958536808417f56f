/*
 * Process-wide singleton that starts the tracking module. startSession checks the session key,
 * sets the log level, derives and stores the api user and key, builds the EMMAController and
 * registers an activity tracker on the application. startPushSystem and trackEvent do nothing
 * until a session has started, since both need the controller. The tracker keeps the controller's
 * current activity in step with the resumed activity.
 */
package io.emma.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.emma.android.controllers.EMMAController;
import io.emma.android.exceptions.EMMASessionKeyException;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAPushOptions;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The module's entry: starts the session, the push system, and tracks events.
 */
public class EMMA {
    private static EMMA instance;

    private final List<EMMAInAppMessageInterface> inAppListeners = new CopyOnWriteArrayList<>();
    private EMMAController controller;

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized EMMA getInstance() {
        if (instance == null) instance = new EMMA();
        return instance;
    }

    /**
     * Starts the session: keeps the api user and key taken from the session key, follows the
     * app's activities, gets the device id, sends the session start and the install attribution.
     * An invalid session key starts nothing.
     */
    public void startSession(Configuration configuration) {
        // The application context is later cast to Application to register the lifecycle
        // callbacks.
        Context context = configuration.context.getApplicationContext();
        try {
            // Called only for its exception: an invalid key throws, is logged, and the session is
            // not started.
            EMMAUtils.INSTANCE.isValidSessionKey(configuration.sessionKey);
        } catch (EMMASessionKeyException e) {
            EMMALog.e(e);
            return;
        }
        EMMALog.setLevel(configuration.debugActive ? 2 : 0);
        EMMAUtils.INSTANCE.generateApiKeyAndApiUserFrom(context, configuration.sessionKey);
        // A second successful call replaces the controller and registers one more tracker.
        controller = new EMMAController(context);
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        // Runs after the controller and tracker exist: device id first, then the session-start
        // event, then the install-referrer connection.
        controller.getDeviceController().obtainDeviceId();
        controller.getEventController().sendStartSessionEventIfNeeded();
        controller.getReferrerController().startInstallReferrerConnection();
    }

    public void startPushSystem(EMMAPushOptions pushOptions) {
        // Before a successful startSession the controller is null, so the call returns without
        // effect.
        if (controller == null) return;
        controller.getPushController().startPushSystem(pushOptions);
    }

    public void trackEvent(EMMAEventRequest eventRequest) {
        if (controller == null) return;
        controller.getEventController().trackEvent(eventRequest);
    }

    /**
     * Returns the live list, not a copy; because it is copy-on-write, iterating it while listeners
     * are added or removed does not throw.
     */
    public List<EMMAInAppMessageInterface> getInAppListeners() {
        return inAppListeners;
    }

    /**
     * Keeps the resumed activity as the one in-app messages show over, and acts there on a push
     * that just opened the app.
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            EMMAController.setCurrentActivity(activity);
            // Every resume passes the activity's intent to the push controller, so a push that
            // opened or reopened the app is handled while this activity is current.
            controller.getPushController().onNewNotification(activity.getIntent(), true);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only if the destroyed activity is still the current one, so destroying an
            // older activity after a newer one resumed leaves the newer one in place.
            if (controller.getCurrentActivity() == activity) EMMAController.setCurrentActivity(null);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /**
     * Immutable snapshot of its Builder. sessionKey is null and debugActive is false unless they
     * were set.
     */
    public static class Configuration {
        private final Context context;
        private final String sessionKey;
        private final boolean debugActive;

        private Configuration(Builder builder) {
            context = builder.context;
            sessionKey = builder.sessionKey;
            debugActive = builder.debugActive;
        }

        public static class Builder {
            private final Context context;
            private String sessionKey;
            private boolean debugActive;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setSessionKey(String sessionKey) {
                this.sessionKey = sessionKey;
                return this;
            }

            public Builder setDebugActive(boolean debugActive) {
                this.debugActive = debugActive;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
