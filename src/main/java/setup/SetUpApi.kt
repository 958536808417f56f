/*
 * Retrofit calls for setting up a session. registerInstallation and authenticate post their
 * request bodies without an Authorization header, while getAuthentication sends a DELETE that
 * carries one.
 */
package setup

import com.norrorex.chat.data.entities.AuthenticateBody
import com.norrorex.chat.data.entities.AuthenticateResponse
import com.norrorex.chat.data.entities.InstallationBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST

interface SetUpApi {
    /**
     * Returns the raw ResponseBody, which the caller reads and closes itself.
     */
    @POST("installations")
    fun registerInstallation(@Body body: InstallationBody): Call<ResponseBody>

    @POST("authenticate")
    fun authenticate(@Body body: AuthenticateBody): Call<AuthenticateResponse>

    /** Ends the session on the server (logout). */
    @Headers("Authorization: Bearer")
    @DELETE("authenticate")
    fun getAuthentication(): Call<ResponseBody>
}
