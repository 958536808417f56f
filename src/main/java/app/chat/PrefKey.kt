/*
 * Setting keys; each constant's key is the literal string it is stored under.
 */
package app.chat

enum class PrefKey(val key: String) {
    NORROREX_JWT("norrorex_jwt"),
    INSTALLATION_GUID("installationGuid"),
    API_KEY("apiKey"),
    TOKEN_TYPE("token_type"),
}
