/*
 * Stores and reads session strings, including the jwt, in a private SharedPreferences file, keyed
 * by each PrefKey's key.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class SessionPreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    val jwt: String?
        get() = get(PrefKey.NORROREX_JWT)

    @SuppressLint("ApplySharedPref")
    fun storeValue(prefKey: PrefKey, value: String) {
        preferences.edit().also {
            it.putString(prefKey.key, value)
            // commit writes synchronously, so the value is persisted when storeValue returns; the
            // lint suppression covers using commit instead of apply.
            it.commit()
        }
    }

    private fun get(prefKey: PrefKey): String? {
        // An unset key returns null.
        return preferences.getString(prefKey.key, null)
    }

    companion object {
        private const val PREFERENCES_FILE_NAME = "global"
    }
}
