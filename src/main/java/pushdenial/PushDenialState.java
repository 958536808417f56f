package pushdenial;

/**
 * How the notification permission was refused: at once, or as found when the app starts.
 */
public enum PushDenialState {
    INSTANT_DENIAL, CHECK_LAUNCH_DENIAL
}
