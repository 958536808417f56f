/*
 * Declares the four screen transitions every navigator must offer on top of NavigationDelegate:
 * access, home, home with a push notification, and access with a message.
 */
package app.navigation;

import app.base2.NavigationDelegate;
import push.PushNotification;

public abstract class Navigator extends NavigationDelegate {

    public abstract void navigateToAccess();

    public abstract void navigateToHome();

    public abstract void navigateToHomeWith(PushNotification pushNotification);

    public abstract void navigateToAccessWithMessage(String message);

}
