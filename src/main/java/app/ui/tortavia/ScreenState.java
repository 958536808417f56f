/*
 * Lists the states a screen can be in; allStates returns all six in declaration order.
 */
package app.ui.tortavia;

public enum ScreenState {

    NONE, ERROR_SERVICES, WEBVIEW, OK_CONTENT, ERROR_WEBVIEW, PERMISSION_DENIED;

    public static ScreenState[] allStates() {
        return new ScreenState[]{NONE, ERROR_SERVICES, WEBVIEW, OK_CONTENT, ERROR_WEBVIEW,
                PERMISSION_DENIED};
    }

}
