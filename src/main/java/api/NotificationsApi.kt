/*
 * Registers this device's push token and removes it again by device id; both calls return the raw
 * ResponseBody, so nothing is parsed.
 */
package api

import com.norrorex.chat.data.entities.RegisterPushTokenBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationsApi {
    /**
     * The token travels in the RegisterPushTokenBody request body.
     */
    @Headers("Authorization: Bearer")
    @POST("push-tokens")
    fun registerPushToken(@Body body: RegisterPushTokenBody): Call<ResponseBody>

    /** Deletes the push token of this device. */
    @Headers("Authorization: Bearer")
    @DELETE("push-tokens/{deviceId}")
    fun fetchNotifications(@Path("deviceId") deviceId: String?): Call<ResponseBody>
}
