/*
 * Action that captures a push token and, when run by withSdk, registers it on the SDK instance
 * passed in.
 */
package chat.norrorex;

import com.norrorex.chat.NorrorexSDK;

public final class RegisterPushTokenAction implements NorrorexChatManager.Action {
    public final String pushToken;

    public RegisterPushTokenAction(final String str) {
        this.pushToken = str;
    }

    @Override
    public final void execute(final NorrorexSDK sdk) {
        sdk.registerPushToken(pushToken);
    }
}
