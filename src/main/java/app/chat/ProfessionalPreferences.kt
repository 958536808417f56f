/*
 * Reads the cached professional list from a private SharedPreferences file that
 * ProfessionalRepositoryImpl writes. The stored text is decrypted with the installation GUID and
 * parsed by Gson through ProfessionalsContainer.
 */
package app.chat

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.norrorex.chat.domain.entities.Professional

class ProfessionalPreferences(
    val preferencesEncrypt: InstallationModule,
) {
    fun getProfessionals(): List<Professional> {
        val gson = Gson()
        val sharedPreferences = preferencesEncrypt.context.getSharedPreferences("norroRexSDKProd_doctors", Context.MODE_PRIVATE)
        // Defaults to 0 when no list has been written yet.
        val cacheVersion = sharedPreferences.getInt("cacheVersion", 0)
        val context = preferencesEncrypt.context
        val versionCode: Int? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Unknown package info leaves the version null, which makes the check below skip the
            // cache.
            null
        }
        // The cache is only used when it was written by the current app version
        val json = if (versionCode != null && cacheVersion == versionCode) {
            sharedPreferences.getString("doctors", null)?.let {
                AesCrypto.decrypt(it, preferencesEncrypt.installationHelper.getInstallationGuid())
            }
        } else {
            null
        }
        // Gson returns null for null JSON, so a stale or absent cache, or a container without a
        // list, yields an empty list.
        return gson.fromJson(json, ProfessionalsContainer::class.java)?.professionals ?: listOf()
    }

    /**
     * A nullable mutable list with a no-arg constructor lets Gson fill it, and the repository
     * fills the same container when writing.
     */
    class ProfessionalsContainer {
        var professionals: List<Professional>? = null
    }
}
