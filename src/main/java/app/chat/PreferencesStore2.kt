/*
 * Holds an InstallationModule, and the empty companion object lets companion extensions attach to
 * the class.
 */
package app.chat

class PreferencesStore2 (
    val preferencesEncrypt: InstallationModule
) {
    companion object
}
