/*
 * Action run by withSdk that de-authenticates through the static SDK method.
 */
package chat.norrorex;

import com.norrorex.chat.NorrorexSDK;

public final class LogoutAction implements NorrorexChatManager.Action {
    @Override
    public final void execute(NorrorexSDK sdk) {
        NorrorexSDK.deAuthenticate();
    }
}
