/*
 * Models how a click on a message is detected: a serialized type string plus an optional CTA URL,
 * with the string resolved to a Type each time type is read.
 */
package io.emma.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.jvm.JvmStatic

class EMMAClickMode internal constructor(
    @SerializedName("type") val rawType: String,
    val ctaUrl: String?
) : Serializable {

    enum class Type {
        TAP,
        DEEPLINK,
        CUSTOM_URL,
        CHANGE_URL;

        companion object {
            /**
             * Matching is exact and case-sensitive, so any other string, such as "tap" or
             * "Deeplink", yields TAP.
             */
            fun stringToEnum(value: String): Type {
                return when (value) {
                    "deeplink" -> DEEPLINK
                    "changeUrl" -> CHANGE_URL
                    "customUrl" -> CUSTOM_URL
                    else -> TAP
                }
            }
        }
    }

    val type: Type
        get() {
            val enumStringType = Type.stringToEnum(rawType).name
            return try {
                Type.valueOf(enumStringType)
            } catch (e: Exception) {
                Type.TAP
            }
        }

    companion object {
        /**
         * Builds a new TAP instance with no ctaUrl on every access.
         */
        @JvmStatic
        val default: EMMAClickMode
            get() = EMMAClickMode("tap", null)
    }
}
