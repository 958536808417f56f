/*
 * Function object that builds a new findProfessional call for the stored key each time it is
 * invoked, in the form ApiCallHelper.safeCall accepts.
 */
package app.chat

import okhttp3.ResponseBody

import retrofit2.Call

class DiseaseLoadAction(
    val repository: SubscriptionsApiProvider,
    val key: String,
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = repository.subscriptionsApi.findProfessional(key)
}
