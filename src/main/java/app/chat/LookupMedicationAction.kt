/*
 * Wraps a deleteAllergy request for one id as a function yielding a Retrofit call that has not
 * been executed yet.
 */
package app.chat

import okhttp3.ResponseBody

import retrofit2.Call

class LookupMedicationAction(
    private val repository: AllergiesApiClient,
    private val id: Long
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = repository.allergiesApi.deleteAllergy(id = id)
}
