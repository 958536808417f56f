/*
 * Queues a session start as a non-immediate "session"/"start" transmit object.
 */
package io.emma.android.model.internal;

public class EMMAStartSessionEvent extends EMMATransmitObject {
    public EMMAStartSessionEvent(EMMAUser user, EMMADevice device) {
        super("session", "start", user, device, false);
    }
}
