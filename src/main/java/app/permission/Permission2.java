/*
 * Permissions the app can request; NONE has no Manifest mapping.
 */
package app.permission;

public enum Permission2 {
    NONE,
    CAMERA,
    RECORD_AUDIO,
    MODIFY_AUDIO_SETTINGS,
    WRITE_EXTERNAL_STORAGE,
    POST_NOTIFICATIONS
}
