/*
 * Gathers device and app details into an InstallationBody, including a per-installation GUID that
 * is created once and then reused from session preferences.
 */
package app.chat

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.norrorex.chat.data.entities.InstallationBody
import java.util.Locale
import java.util.UUID

class InstallationInfoProvider(
  private val context: Context,
  private val globalPreferencesHelper: SessionPreferences
) {

  fun buildInstallationBody(): InstallationBody {
    return InstallationBody(
      getInstallationGuid(),
      Locale.getDefault().language,
      Locale.getDefault().country,
      "android",
      context.packageManager.getPackageInfo(context.packageName, 0).versionName,
      Build.MODEL,
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
      Build.VERSION.SDK_INT.toString()
    )
  }

  fun getInstallationGuid(): String {
    val preferences = globalPreferencesHelper.preferences
    val installationGuid = preferences.getString("installationGuid", null)

    // The GUID is derived and stored only when none is saved yet, so later calls return the saved
    // value.
    if (installationGuid == null) {
      val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
      val buildVersion = Build.VERSION.RELEASE
      val model = Build.MODEL
      val apiKey = preferences.getString("apiKey", null)
      // The random part stops two installs on identical devices from getting the same GUID; Kotlin
      // string concatenation writes a null apiKey or androidId as the text null.
      val rand = Math.random()

      val source = androidId + buildVersion + model + apiKey + rand
      // nameUUIDFromBytes gives a name-based MD5 UUID built from the combined string.
      val uuid = UUID.nameUUIDFromBytes(source.toByteArray()).toString()
      globalPreferencesHelper.storeValue(PrefKey.INSTALLATION_GUID, uuid)
      return uuid
    }

    return installationGuid
  }
}
