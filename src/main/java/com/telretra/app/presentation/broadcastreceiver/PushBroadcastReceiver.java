/*
 * Broadcast receiver that forwards push notifications to a callback. It acts only on intents with
 * one fixed action string and passes their serialized PushNotification extra to the listener.
 */
package com.telretra.app.presentation.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import push.PushNotification;

public class PushBroadcastReceiver extends BroadcastReceiver {

    public final OnPushListener listener;

    public PushBroadcastReceiver(OnPushListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        if (action != null && action.equals("com.silexdigital.silexdigital.update_notifications")) {
            // If the extra is absent, the listener receives null; a null listener turns the
            // broadcast into a no-op.
            PushNotification pushNotification = (PushNotification) intent
                    .getSerializableExtra("com.silexdigital.silexdigital::PushServiceForeground");
            if (listener != null) {
                listener.onPushReceived(context, pushNotification);
            }
        }
    }

    public interface OnPushListener {
        void onPushReceived(Context context, PushNotification pushNotification);
    }
}
