/*
 * Builds, on each invoke, a Retrofit call that registers the held installation body; the call is
 * returned unexecuted.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

import com.norrorex.chat.data.entities.InstallationBody

class RegisterInstallationTask(
    private val repository: ApiClient,
    private val body: InstallationBody
) : () -> Call<ResponseBody> {


    override fun invoke(): Call<ResponseBody> {
        return repository.setUpApi.registerInstallation(body)
    }
}
