/*
 * Turns a JSON array of push action buttons, each with id, text and act keys, into a list of
 * buttons.
 */
package io.emma.android.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.emma.android.utils.EMMALog

import kotlin.jvm.JvmStatic

class EMMAPushActionButton(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("act") val action: String
) {
    companion object {
        @JvmStatic
        fun parse(rawButtons: String?): List<EMMAPushActionButton> {
            // Null input, or JSON that Gson cannot parse, is logged and yields an empty list
            // instead of throwing.
            rawButtons?.let { json ->
                try {
                    val gson = Gson()
                    // The TypeToken keeps the generic list type, so Gson builds button objects
                    // rather than maps.
                    val listType = object : TypeToken<List<EMMAPushActionButton?>?>() {}.type
                    return gson.fromJson(json, listType)
                } catch (ex: Exception) {
                    EMMALog.e(ex)
                }
            }

            return emptyList()
        }
    }
}
