/*
 * Answers professional lookups from the encrypted preference cache and refreshes that cache from
 * the network. Only getProfessionals writes it: data is stored, a body without data stores an
 * empty list and reports empty_body, and a failed call removes the list. Lookups never call the
 * network, so they find nothing until a refresh has stored data under the current app version.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.norrorex.chat.domain.entities.Professional

class ProfessionalRepositoryImpl(
    val client: ProfessionalsApiClient,
    val professionalPreferences: ProfessionalPreferences,
) : ProfessionalApi {
    /**
     * Scans the cached list in order for the first professional whose room id equals roomId.
     * Professionals without a room never match, and no match becomes a NoSuchElementException
     * Left.
     */
    override fun getProfessional(roomId: Int): Either<Exception, Professional> {
        return professionalPreferences.getProfessionals().firstOrNull { it.room?.id == roomId }?.let { Either.Right(it) }
            ?: Either.Left(NoSuchElementException("No professional with roomId $roomId."))
    }

    /**
     * Uses the same scan keyed by hash, so if several entries share a hash, the first in cached
     * order wins.
     */
    override fun findProfessional(hash: String): Either<Exception, Professional> {
        return professionalPreferences.getProfessionals().firstOrNull { it.hash == hash }?.let { Either.Right(it) }
            ?: Either.Left(NoSuchElementException("No professional with hash $hash."))
    }

    override fun getProfessionals(): Either<Exception, List<Professional>> {
        // safeCall runs GetProfessionalsCall and returns an Either whose Right is the response
        // body, and that body's data may still be null.
        return when (val call = safeCall(GetProfessionalsCall(client))) {
            is Either.Right -> {
                if (call.value.data != null) {
                    val data = call.value.data!!
                    val preferencesEncrypt = professionalPreferences.preferencesEncrypt
                    // Wraps the list in the container so the stored JSON has the shape
                    // ProfessionalPreferences.getProfessionals parses.
                    val json = Gson().toJson(
                        ProfessionalPreferences.ProfessionalsContainer().apply {
                            professionals = data
                        }
                    )
                    // The concatenated name is the same file ProfessionalPreferences reads.
                    val editor = preferencesEncrypt.context
                        .getSharedPreferences("norroRexSDKProd_" + "doctors", Context.MODE_PRIVATE)
                        .edit()
                    val context = preferencesEncrypt.context
                    var versionCode: Int? = null
                    try {
                        versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    // The cache is tagged with the app version that wrote it
                    editor.putInt("cacheVersion", versionCode!!)
                    // Encrypts with the installation GUID, the same value the reader passes to
                    // decrypt.
                    editor.putString("doctors", AesCrypto.encrypt(json, preferencesEncrypt.installationHelper.getInstallationGuid()))
                    // commit writes synchronously, so a lookup made after this returns sees the
                    // new list.
                    editor.commit()
                    Either.Right(data)
                } else {
                    // With no data, an empty list is cached under the current version, so lookups
                    // find nothing, while the call still reports empty_body.
                    val preferencesEncrypt = professionalPreferences.preferencesEncrypt
                    val json = Gson().toJson(
                        ProfessionalPreferences.ProfessionalsContainer().apply {
                            professionals = listOf()
                        }
                    )
                    val editor = preferencesEncrypt.context
                        .getSharedPreferences("norroRexSDKProd_" + "doctors", Context.MODE_PRIVATE)
                        .edit()
                    val context = preferencesEncrypt.context
                    var versionCode: Int? = null
                    try {
                        versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    editor.putInt("cacheVersion", versionCode!!)
                    editor.putString("doctors", AesCrypto.encrypt(json, preferencesEncrypt.installationHelper.getInstallationGuid()))
                    editor.commit()
                    Either.Left(Exception("empty_body"))
                }
            }
            is Either.Left -> {
                // A failed call removes only the doctors entry and leaves cacheVersion, and the
                // reader then finds no string and returns an empty list.
                val editor = professionalPreferences.preferencesEncrypt.context
                    .getSharedPreferences("norroRexSDKProd_" + "doctors", Context.MODE_PRIVATE)
                    .edit()
                editor.remove("doctors")
                editor.commit()
                // The exception from safeCall is returned as is.
                Either.Left(call.value)
            }
        }
    }
}
