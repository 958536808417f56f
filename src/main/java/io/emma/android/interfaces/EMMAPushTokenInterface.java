/*
 * Callback handed a push token string through onReceived.
 */
package io.emma.android.interfaces;

public interface EMMAPushTokenInterface {
    void onReceived(String token);
}
